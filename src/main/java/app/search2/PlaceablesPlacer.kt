/*
 * Places measured placeables within the given width and height, using the measure scope's layout
 * direction, with spacers first and content after.
 */
package app.search2

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import placement.placeWithin

/* File: mapscreen/PlaceablesPlacer.kt */
class PlaceablesPlacer(
    private val spacerPlaceables: ArrayList<Placeable>,
    private val contentPlaceables: ArrayList<Placeable>,
    private val subcomposeScope: SubcomposeMeasureScope,
    private val width: Int,
    private val height: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Spacers are placed before content, so at equal z-index the content draws on top of them.
        spacerPlaceables.forEach { placeWithin(placementScope, it, subcomposeScope.layoutDirection, width, height) }
        contentPlaceables.forEach { placeWithin(placementScope, it, subcomposeScope.layoutDirection, width, height) }
    }
}
