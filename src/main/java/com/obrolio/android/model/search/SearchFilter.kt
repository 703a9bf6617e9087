/*
 * Three search filter options; Keep stops code shrinking from removing or renaming them.
 */
package com.obrolio.android.model.search

import androidx.annotation.Keep

@Keep
enum class SearchFilter {
    ALL,
    FAVORITES,
    RECENT
}
