/*
 * Holds the salons to animate the map to, plus move and zoom flags.
 */
package app.search2

import com.obrolio.android.core.model.webservices.result.Salon

data class SearchAnimationTarget(
    val forceMoveMap: Boolean,
    val locations: List<Salon>,
    val updateZoom: Boolean,
)
