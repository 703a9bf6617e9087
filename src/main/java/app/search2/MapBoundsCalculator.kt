/*
 * Reports the map's visible area, enlarged to cover the part under the top and start insets, once
 * each time the pending flag is raised. It reads the current insets, the box's pixel constraints
 * and the projection's visible bounds. It then extends the south and east edges, shifts the center
 * to match, and sends the result as a VisibleAreaChanged.
 */
package app.search2

import action.VisibleAreaChanged
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import model.MapArea
import units.pxToDp
import kotlin.math.abs

/* File: mapscreen/MapBoundsCalculator.kt */
class MapBoundsCalculator(
    private val onBoundsChanged: (VisibleAreaChanged) -> Unit,
    private val getInsets: () -> PaddingValues,
    private val density: Density,
    private val constraintsScope: BoxWithConstraintsScope,
    private val isPending: MutableState<Boolean>
) : suspend (CoroutineScope, GoogleMap) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, map: GoogleMap) {
        // Runs only while the flag is true. The flag is cleared after dispatch, so later calls do
        // nothing until it is set again.
        if (!isPending.value) return

        val currentInsets = getInsets()
        val constraints = constraintsScope.constraints
        val latLngBounds = map.projection.visibleRegion.latLngBounds
        val mapSize = DpSize(
            height = pxToDp(constraints.maxHeight, density),
            width = with(density) { constraints.maxWidth.toDp() }
        )
        // Start padding is read with a fixed left-to-right direction, so it is always taken from
        // the left inset.
        val paddingSize = DpSize(
            height = currentInsets.calculateTopPadding(),
            width = currentInsets.calculateStartPadding(LayoutDirection.Ltr)
        )
        // The part of the map covered by the top/start insets widens the visible bounds south and east.
        val latitudeFraction = paddingSize.height / mapSize.height
        val northeast = latLngBounds.northeast
        val southwest = latLngBounds.southwest
        // Scales the visible span by f/(1-f). With a 200dp top inset on an 800dp map, f is 0.25,
        // so a 0.03-degree span gains 0.01 degrees and the center moves south by 0.005.
        val latitudeExtension =
            abs(northeast.latitude - southwest.latitude) * latitudeFraction / (1 - latitudeFraction)
        val centerLatitude = latLngBounds.center.latitude - latitudeExtension / 2
        val longitudeFraction = paddingSize.width / mapSize.width
        val longitudeExtension =
            abs(southwest.longitude - northeast.longitude) * longitudeFraction / (1 - longitudeFraction)
        val centerLongitude = longitudeExtension / 2 + latLngBounds.center.longitude
        val area = MapArea(
            LatLng(southwest.latitude - latitudeExtension, southwest.longitude),
            LatLng(northeast.latitude, northeast.longitude + longitudeExtension),
            LatLng(centerLatitude, centerLongitude)
        )
        onBoundsChanged(VisibleAreaChanged(area))

        isPending.value = false
    }
}
