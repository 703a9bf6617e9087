/*
 * Moves the camera to fit a single point, the given center, while leaving room for the current
 * insets.
 */
package app.search2

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.DpSize
import camera.contentPaddingFor
import camera.fitCameraTo
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope

/* File: mapscreen/MapPaddingLoader.kt */
class MapPaddingLoader(
    private val mapController: CameraPositionState,
    private val center: LatLng,
    private val getInsets: () -> PaddingValues,
    private val context: Context,
    private val constraints: BoxWithConstraintsScope
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val points = listOf(center)
        val insets = getInsets()
        // Map size is taken in dp from the box's maximum width and height, the same units as the
        // insets.
        val mapSize = DpSize(constraints.maxWidth, constraints.maxHeight)
        // The padding is worked out from the insets, the display density and the map size, then
        // passed to fitCameraTo with the controller and the density.
        val padding = contentPaddingFor(insets, context.resources.displayMetrics.density, mapSize)
        val density = context.resources.displayMetrics.density
        fitCameraTo(mapController, points, context, density, true, true, padding)
    }
}
