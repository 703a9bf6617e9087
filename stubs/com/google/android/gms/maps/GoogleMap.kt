// Stand-in for the Google Maps SDK's map (play-services-maps draws only with Google Play services on a device): a
// camera of target and zoom on a flat Web Mercator world, moved by CameraUpdateFactory's updates and by MapView's drag
// gestures, which the camera listeners hear with their reason; markers held for MapView to draw as plain dots; a
// projection whose visible region follows the camera and the view's size. Only the members the program calls.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.PointF
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

class GoogleMap internal constructor(private val view: MapView) {
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        private set
    internal val markers = ArrayList<Marker>()
    private val pendingUpdates = ArrayList<CameraUpdate>()
    private var markerCount = 0
    private var loaded = false
    private var onMarkerClick: OnMarkerClickListener? = null
    private var onMapClick: OnMapClickListener? = null
    private var onCameraChange: OnCameraChangeListener? = null
    private var onMoveStarted: OnCameraMoveStartedListener? = null
    private var onIdle: OnCameraIdleListener? = null
    private var onLoaded: OnMapLoadedCallback? = null

    val projection: Projection
        get() = Projection(cameraPosition, view.width, view.height, view.resources.displayMetrics.density)

    /** Moves the camera at once; an update given before the view has its size waits for it. */
    fun moveCamera(update: CameraUpdate) {
        if (view.width == 0 || view.height == 0) {
            pendingUpdates += update
            return
        }
        onMoveStarted?.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)
        moveTo(update)
        onIdle?.onCameraIdle()
    }

    fun addMarker(options: MarkerOptions): Marker =
        Marker(this, "m${markerCount++}", options.position, options.isFlat).also {
            markers += it
            view.invalidate()
        }

    internal fun removeMarker(marker: Marker) {
        markers -= marker
        view.invalidate()
    }

    fun addGroundOverlay(@Suppress("UNUSED_PARAMETER") options: GroundOverlayOptions) {}

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) { onMarkerClick = listener }
    fun setOnMapClickListener(listener: OnMapClickListener?) { onMapClick = listener }
    fun setOnCameraChangeListener(listener: OnCameraChangeListener?) { onCameraChange = listener }
    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) { onMoveStarted = listener }
    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) { onIdle = listener }
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback?) { onLoaded = callback }

    private fun moveTo(update: CameraUpdate) {
        cameraPosition = update.move(projection)
        onCameraChange?.onCameraChange(cameraPosition)
        view.invalidate()
    }

    /** The view has its size: the updates that waited for it, then the map counts as loaded. */
    internal fun sizeChanged() {
        pendingUpdates.toList().also { pendingUpdates.clear() }.forEach(::moveCamera)
        if (!loaded) {
            loaded = true
            onLoaded?.onMapLoaded()
        }
    }

    /** A finger drag: the camera starts moving by gesture, follows the finger, and comes to rest when it lifts. */
    internal fun dragStarted() = onMoveStarted?.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE)
    internal fun dragBy(dx: Float, dy: Float) = moveTo(CameraUpdateFactory.scrollBy(dx, dy))
    internal fun dragEnded() = onIdle?.onCameraIdle()

    /** A tap: the topmost marker under the finger goes to the marker-click listener, else the map-click listener hears it. */
    internal fun tap(x: Float, y: Float, radius: Float) {
        val projection = projection
        val hit = markers.sortedBy { it.zIndex }.lastOrNull { marker ->
            val point = projection.toScreenLocation(marker.position)
            (point.x - x) * (point.x - x) + (point.y - y) * (point.y - y) <= radius * radius
        }
        if (hit != null) onMarkerClick?.onMarkerClick(hit) else onMapClick?.onMapClick(projection.at(x.toDouble(), y.toDouble()))
    }

    fun interface OnMarkerClickListener { fun onMarkerClick(marker: Marker): Boolean }
    fun interface OnMapClickListener { fun onMapClick(latLng: LatLng) }
    fun interface OnCameraChangeListener { fun onCameraChange(position: CameraPosition) }
    fun interface OnCameraIdleListener { fun onCameraIdle() }
    fun interface OnMapLoadedCallback { fun onMapLoaded() }

    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)

        companion object {
            const val REASON_GESTURE = 1
            const val REASON_DEVELOPER_ANIMATION = 3
        }
    }
}

fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}

/**
 * Web Mercator on a world 256·2^zoom dp wide: where a point of the earth falls on the view whose centre shows the
 * camera's target.
 */
class Projection internal constructor(
    internal val camera: CameraPosition,
    internal val width: Int,
    internal val height: Int,
    internal val density: Float,
) {
    private val worldSize = 256.0 * density * 2.0.pow(camera.zoom.toDouble())

    val visibleRegion: VisibleRegion
        get() = VisibleRegion(LatLngBounds(at(0.0, height.toDouble()), at(width.toDouble(), 0.0)))

    fun toScreenLocation(point: LatLng): PointF = PointF(
        ((worldX(point.longitude) - worldX(camera.target.longitude)) * worldSize + width / 2.0).toFloat(),
        ((worldY(point.latitude) - worldY(camera.target.latitude)) * worldSize + height / 2.0).toFloat(),
    )

    internal fun at(x: Double, y: Double): LatLng = LatLng(
        latitudeAt(worldY(camera.target.latitude) + (y - height / 2.0) / worldSize),
        longitudeAt(worldX(camera.target.longitude) + (x - width / 2.0) / worldSize),
    )
}

/** The world's x and y (0 to 1) of a longitude and a latitude, and back. */
private fun worldX(longitude: Double) = longitude / 360 + 0.5
private fun worldY(latitude: Double): Double = sin(Math.toRadians(latitude.coerceIn(-85.0, 85.0))).let { 0.5 - ln((1 + it) / (1 - it)) / (4 * PI) }
private fun longitudeAt(x: Double) = (x - 0.5) * 360
private fun latitudeAt(y: Double) = Math.toDegrees(atan(sinh(PI * (1 - 2 * y))))

/** A camera move: the new position, from the projection the camera has now. */
class CameraUpdate internal constructor(internal val move: (Projection) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newCameraPosition(position: CameraPosition) = CameraUpdate { position }

    @JvmStatic
    fun newLatLngZoom(target: LatLng, zoom: Float) = CameraUpdate { CameraPosition(target, zoom, 0f, 0f) }

    @JvmStatic
    fun scrollBy(x: Float, y: Float) = CameraUpdate { p ->
        CameraPosition(p.at(p.width / 2.0 + x, p.height / 2.0 + y), p.camera.zoom, 0f, 0f)
    }

    /** The camera over the bounds' middle, at the zoom that fits them in the view less [padding] px each side. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { p ->
        val west = worldX(bounds.southwest.longitude)
        val east = worldX(bounds.northeast.longitude)
        val north = worldY(bounds.northeast.latitude)
        val south = worldY(bounds.southwest.latitude)
        val base = 256.0 * p.density
        val zoom = log2(min((p.width - 2.0 * padding).coerceAtLeast(1.0) / ((east - west) * base), (p.height - 2.0 * padding).coerceAtLeast(1.0) / ((south - north) * base)))
        CameraPosition(LatLng(latitudeAt((north + south) / 2), longitudeAt((west + east) / 2)), zoom.coerceIn(2.0, 21.0).toFloat(), 0f, 0f)
    }
}
