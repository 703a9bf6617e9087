/*
 * Source of a salon details screen, with its own label and the CheckedInSource and FavoriteSource
 * values that go with it. Home-area entries map to HOME_DETAILS, map and list entries to
 * SEARCH_DETAILS, and only FAVORITES_LIST maps to FAVORITE_DETAILS; for example, a check-in from
 * MAP reports SEARCH_DETAILS.
 */
package com.obrolio.android.model.analytics

import androidx.annotation.Keep

@Keep
enum class SalonDetailsSource(
    val value: String,
    val checkedInSource: CheckedInSource,
    val favoriteSource: FavoriteSource
) {
    CHECKED_IN("Checked In", CheckedInSource.HOME_DETAILS, FavoriteSource.HOME_DETAILS),
    CLOSEST("Closest", CheckedInSource.HOME_DETAILS, FavoriteSource.HOME_DETAILS),
    EXPANDED_MAP("Expanded Map", CheckedInSource.SEARCH_DETAILS, FavoriteSource.SEARCH_DETAILS),
    FAVORITE("Favorite", CheckedInSource.HOME_DETAILS, FavoriteSource.HOME_DETAILS),
    FAVORITES_LIST("Favorite", CheckedInSource.FAVORITE_DETAILS, FavoriteSource.FAVORITE_DETAILS),
    LIST("List", CheckedInSource.SEARCH_DETAILS, FavoriteSource.SEARCH_DETAILS),
    MAP("Map", CheckedInSource.SEARCH_DETAILS, FavoriteSource.SEARCH_DETAILS),
    MAP_FOCUSED("Map Focused", CheckedInSource.SEARCH_DETAILS, FavoriteSource.SEARCH_DETAILS),
    NEARBY("Nearby", CheckedInSource.HOME_DETAILS, FavoriteSource.HOME_DETAILS),
    RECENT("Recent", CheckedInSource.HOME_DETAILS, FavoriteSource.HOME_DETAILS)
}
