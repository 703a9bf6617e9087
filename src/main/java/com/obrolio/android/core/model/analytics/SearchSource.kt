/*
 * Maps search entry points to labels; MAP_BANNER's label differs from its constant name.
 */
package com.obrolio.android.core.model.analytics

import androidx.annotation.Keep

@Keep
public enum class SearchSource(public val value: String) {
    MAP_BANNER("Top Map Banner"),
    MAP_CARD("Map Card"),
    FAVORITES_LIST("Favorites List"),
    NAVIGATION("Navigation"),
}
