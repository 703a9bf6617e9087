/*
 * Lists five search view states, and @Keep preserves the constant names against code shrinkers.
 */
package com.obrolio.android.model.search

import androidx.annotation.Keep

@Keep
enum class SearchViewType {
    EXPANDED_MAP,
    LIST,
    MAP,
    SEARCH,
    UNCHANGED
}
