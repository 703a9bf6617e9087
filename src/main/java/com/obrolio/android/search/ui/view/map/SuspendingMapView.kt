/*
 * Wraps a Google MapView so that coroutine code can wait for the map before using it. onMapReady
 * stores the GoogleMap and raises a ready flag, and the load callback it registers raises a loaded
 * flag; onMap suspends on both flags, then runs its block on the main dispatcher. Markers are
 * tracked by caller key and by handle type and ID, and addMarker, removeMarker and clear keep both
 * maps in step.
 */
package com.obrolio.android.search.ui.view.map

import android.content.Context
import android.util.AttributeSet
import androidx.core.graphics.Insets
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import icons.MarkerIcons
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import model.MapBoundsResult
import model.MarkerHandle
import model.MarkerOptionsLike
import model.PaddedBounds

class SuspendingMapView(
    context: Context,
    attrs: AttributeSet,
) : MapView(context, attrs, 0), OnMapReadyCallback {
    /**
     * Assigned only in onMapReady; reading it earlier throws, which is why onMap waits on both
     * flags and checks before use.
     */
    private lateinit var map: GoogleMap

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.setOnMapLoadedCallback { mapLoaded.value = true }
        mapReady.value = true
    }

    private val mapReady = MutableStateFlow(false)
    private val mapLoaded = MutableStateFlow(false)

    private var padding = Insets.NONE
    private fun createPaddedBounds(padding: Insets): PaddedBounds {
        val totalHorizontalPadding = this.padding.left + this.padding.right +
            padding.left + padding.right
        val totalVerticalPadding = this.padding.top + this.padding.bottom +
            padding.top + padding.bottom

        val paddedWidth = (width - totalHorizontalPadding).toFloat()
        val paddedHeight = (height - totalVerticalPadding).toFloat()
        // For any nonzero padded size the last two values reduce to 0.5, e.g. 1040 / 2 / 1040.
        return PaddedBounds(
            paddedWidth,
            paddedHeight,
            paddedWidth / 2.0f / paddedWidth,
            paddedHeight / 2.0f / paddedHeight,
        )
    }

    private fun moveCamera(map: GoogleMap, position: CameraPosition, animate: Boolean) {
        // Stops any running camera animation first, so it cannot keep moving the camera after this
        // update.
        map.stopAnimation()
        val update = CameraUpdateFactory.newCameraPosition(position)
        if (animate) {
            map.animateCamera(update)
        } else {
            map.moveCamera(update)
        }
    }

    /**
     * Does not wait through onMap; the caller passes in the map to draw on.
     */
    fun addMarker(map: GoogleMap, key: String, options: MarkerOptionsLike) {
        when (options) {
            is MarkerOptionsLike.Center -> {
                CircleOptions()
                throw NullPointerException("center must not be null.")
            }
            is MarkerOptionsLike.Positioned -> {
                val (anchorU, anchorV) = options.anchor
                val markerOptions = MarkerOptions()
                    .position(options.position)
                    .icon(MarkerIcons.toBitmapDescriptor(options.icon))
                    .anchor(anchorU, anchorV)
                    .draggable(options.draggable)
                    .zIndex(options.zIndex)
                // A null result from the map becomes IllegalArgumentException before anything is
                // recorded, so neither index holds a missing marker.
                val marker = map.addMarker(markerOptions)
                    ?: throw IllegalArgumentException("Map Marker must not be null.")
                val handle = MarkerHandle.Marker(marker)

                // Both indexes are written together, so a key can be found from a handle and a
                // handle from a key.
                markers[key] = handle
                markerKeys[handle.type to handle.id] = key
            }
            is MarkerOptionsLike.Other -> {
                p9.p_2()
                throw NullPointerException()
            }
        }
    }

    fun removeMarker(marker: MarkerHandle<*>, key: String) {
        markerKeys.remove(marker.type to marker.id)
        markers.remove(key)
        marker.remove()
    }

    suspend fun clear() {
        onMap {
            // Removes everything drawn on the map, and both indexes are emptied with it so they
            // hold no handles to removed markers.
            this.clear()
            markers.clear()
            markerKeys.clear()
        }
    }

    suspend fun getMapBounds(): MapBoundsResult {
        return onMap {
            val bounds = projection.visibleRegion.latLngBounds
            val southwest = bounds.southwest
            val northeast = bounds.northeast
            val centerLatitude = (southwest.latitude + northeast.latitude) / 2
            // When the viewport crosses the 180th meridian the southwest longitude exceeds the
            // northeast one, so 360 is added before averaging: southwest 170 and northeast -170
            // give (170 + 190) / 2 = 180, while 10 and 30 give 20.
            val corectedWestLongitude = if (southwest.longitude <= northeast.longitude) {
                northeast.longitude
            } else {
                northeast.longitude + 360
            }
            val centerLongitude = (southwest.longitude + corectedWestLongitude) / 2
            val center = LatLng(centerLatitude, centerLongitude)
            MapBoundsResult(southwest, northeast, center)
        }
    }

    suspend fun setMyLocationEnabled(enabled: Boolean) {
        onMap {
            isMyLocationEnabled = enabled
        }
    }

    // Waits until the map is ready and loaded, then runs the block on the main thread
    suspend fun <T> onMap(block: suspend GoogleMap.() -> T): T {
        // The loaded flag is raised only by the callback set in onMapReady, so passing both waits
        // means the map is assigned; Main.immediate skips the redispatch when the caller is
        // already on the main thread.
        mapReady.first { it }
        mapLoaded.first { it }
        return withContext(Dispatchers.Main.immediate) {
            check(::map.isInitialized)
            block(map)
        }
    }

    private val markers = mutableMapOf<String, MarkerHandle<*>>()
    /**
     * Reverse of markers, from a handle's type and ID back to the caller's key.
     */
    private val markerKeys = mutableMapOf<Pair<MarkerHandle.Type, String>, String>()
}
