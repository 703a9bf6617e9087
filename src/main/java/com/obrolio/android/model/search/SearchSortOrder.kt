/*
 * Lists the two search sort choices, distance and estimated wait, and @Keep keeps their names
 * through code shrinking.
 */
package com.obrolio.android.model.search

import androidx.annotation.Keep

@Keep
enum class SearchSortOrder {
    DISTANCE,
    ESTIMATED_WAIT
}
