/*
 * Five search view states, kept by name through code shrinking via @Keep.
 */
package com.obrolio.android.core.model.search

import androidx.annotation.Keep

@Keep
enum class SearchViewType {
    EXPANDED_MAP,
    LIST,
    MAP,
    SEARCH,
    UNCHANGED
}
