/*
 * Labels for where a check-in came from; only NONE has a null label, so readers of value must
 * handle null.
 */
package com.obrolio.android.model.analytics

import androidx.annotation.Keep

@Keep
enum class CheckedInSource(val value: String?) {
    CLOSEST("Closest"),
    FAVORITE("Favorite"),
    FAVORITE_DETAILS("Favorite Details"),
    HOME_DETAILS("Home Details"),
    NONE(null),
    RECENT("Recent"),
    SEARCH_DETAILS("Search Details")
}
