/*
 * Fits a map camera to LatLng points within padded bounds, and packs a padded, density-scaled size
 * into one Long. zoomToPositions projects the points to world coordinates and derives a zoom per
 * axis from each span against the free width and height. It then centres on the midpoint and
 * either animates through cameraState.b or, holding the cameraState.d lock, moves or stores the
 * update.
 */
package app.map.ui

import android.content.Context
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.LayoutDirection
import app.map.projection.Projection
import app.map.projection.WorldPoint
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.CameraUpdateFactory
import G.n0_2
import salon.map.model.ButtonSizes
import w7.i_2
import w7.b
import w7.c
import w7.d
import w7.f
import w7.g
import kotlin.math.PI
import kotlin.math.log2
import kotlin.math.min

object MapUtils {
    @JvmField
    val defaultLocation = LatLng(44.967243, -103.771556)

    /**
     * Two or more points get a fitted zoom; one point, or none, centres on that point or on
     * defaultLocation; reduceZoom false keeps cameraState.d().zoom in every case.
     */
    @JvmStatic
    suspend fun zoomToPositions(
        cameraState: i_2,
        positions: List<LatLng>,
        context: Context,
        density: Float,
        animate: Boolean,
        reduceZoom: Boolean,
        mapSize: Long,
    ) {
        val zoomMax = 11.65f
        // Its four sides, scaled by the density argument, shrink the area the points must fit
        // into.
        val mapPadding = ButtonSizes.closesSoonSize

        val latLng: LatLng
        val zoom: Float

        if (positions.size > 1) {
            val resources = context.resources
            require(positions.isNotEmpty())
            val topPadding = mapPadding.calculateTopPadding().value * density
            val bottomPadding = mapPadding.calculateBottomPadding().value * density
            val leftPadding = mapPadding.calculateStartPadding(LayoutDirection.Ltr).value * density
            val rightPadding = mapPadding.calculateEndPadding(LayoutDirection.Ltr).value * density
            // prevent the width from being zero
            val mapWidth = (q0.f_2.d(mapSize) - leftPadding - rightPadding).toDouble()
                .coerceAtLeast(1.0)
            // prevent height from being zero
            val mapHeight = (q0.f_2.b(mapSize) - topPadding - bottomPadding).toDouble()
                .coerceAtLeast(1.0)

            // When all points share an x or a y the span is 0, the division yields infinity, and
            // min returns 1000 instead.
            val maxMercatorZoom = 1000.0
            val worldPixels = positions.map { Projection.toWorldPoint(it) }

            // Example: free width 1000, x span 0.01 and display density 2 give 1000 / (0.01 × 256
            // × 2 / 2π) ≈ 1227, so xZoom ≈ log2(1227) ≈ 10.26.
            val xZoom = min(
                log2(mapWidth / ((worldPixels.maxOf { it.x } - worldPixels.minOf { it.x }) * 256.0 * resources.displayMetrics.density / (2 * PI))),
                maxMercatorZoom
            )
            val yZoom = min(
                log2(mapHeight / ((worldPixels.maxOf { it.y } - worldPixels.minOf { it.y }) * 256.0 * resources.displayMetrics.density / (2 * PI))),
                maxMercatorZoom
            )

            // The centre is the bounding-box midpoint, with y reduced by (top − bottom) / 2 /
            // mapHeight of the y span; equal top and bottom padding leaves the plain midpoint.
            latLng = Projection.toLatLng(WorldPoint(((worldPixels.maxOf { it.x } + worldPixels.minOf { it.x }) / 2), (worldPixels.maxOf { it.y } + worldPixels.minOf { it.y }) / 2 - ((topPadding - bottomPadding) / 2 / mapHeight * (worldPixels.maxOf { it.y } - worldPixels.minOf { it.y }))))
            zoom = if (reduceZoom) {
                min(xZoom, yZoom).toFloat()
            } else {
                cameraState.d().zoom
            }
        } else {
            latLng = positions.firstOrNull() ?: defaultLocation
            zoom = if (reduceZoom) {
                zoomMax
            } else {
                cameraState.d().zoom
            }
        }

        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom)
        if (animate) {
            cameraState.b(cameraUpdate, 1_000)
        } else {
            synchronized(cameraState.d) {
                val map = cameraState.c()
                cameraState.g.value = null
                if (map == null) {
                    // no map yet: the update replaces the pending callback
                    val callback = w7.h(0, cameraUpdate)
                    val onMapChanged = cameraState.f
                    // The old f value has a() called on it before the new h takes its place.
                    onMapChanged.value?.a()
                    onMapChanged.value = callback
                } else {
                    map.moveCamera(cameraUpdate)
                }
            }
        }
    }

    /**
     * Reads width from the high 32 bits and height from the low 32 bits as floats, scales both by
     * density, subtracts padding, floors at 0 and packs the pair via T4.d_2.g; width 100, density
     * 2 and padding 8 per side give 168.
     */
    @JvmStatic
    fun toPackedSize(padding: n0_2, density: Float, size: Long): Long {
        val leftPadding = padding.calculateStartPadding(LayoutDirection.Ltr).value * density
        val endPadding = padding.calculateEndPadding(LayoutDirection.Ltr).value * density
        val bottomPadding = padding.calculateBottomPadding().value * density
        val topPadding = padding.calculateTopPadding().value * density

        return T4.d_2.g(
            (Float.fromBits((size shr 32).toInt()) * density - leftPadding - endPadding).coerceAtLeast(0f),
            (Float.fromBits(size.toInt()) * density - bottomPadding - topPadding).coerceAtLeast(0f)
        )
    }
}
