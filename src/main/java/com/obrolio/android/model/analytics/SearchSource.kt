/*
 * Non-null labels for where a search was opened, such as a map banner or card.
 */
package com.obrolio.android.model.analytics

import androidx.annotation.Keep

@Keep
enum class SearchSource(val value: String) {
    FAVORITES_LIST("Favorites List"),
    MAP_BANNER("Map Banner"),
    MAP_CARD("Map Card"),
    NAVIGATION("Navigation"),
    TOP_MAP_BANNER("Top Map Banner")
}
