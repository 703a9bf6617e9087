/*
 * Labels for favorite sources; only NONE carries a null label, so code reading value must allow
 * null.
 */
package com.obrolio.android.model.analytics

import androidx.annotation.Keep

@Keep
enum class FavoriteSource(val value: String?) {
    CHECKED_IN("Checked In"),
    CLOSEST("Closest"),
    FAVORITE_DETAILS("Favorite Details"),
    HOME_DETAILS("Home Details"),
    NONE(null),
    RECENT("Recent"),
    SEARCH_DETAILS("Search Details");
}
