/*
 * Lists favorite-action origins with string labels; NONE holds null, so any read of value may get
 * no label.
 */
package com.obrolio.android.core.model.analytics

import androidx.annotation.Keep

@Keep
public enum class FavoriteSource(public val value: String?) {
    CHECKED_IN("Checked In"),
    CLOSEST("Closest"),
    FAVORITE_DETAILS("Favorite Details"),
    HOME_DETAILS("Home Details"),
    NONE(null),
    RECENT("Recent"),
    SEARCH_DETAILS("Search Details"),
}
