// Stand-in for the Google Maps SDK's model classes (play-services-maps draws only with Google Play services on a
// device): plain data with only the members the program calls.
package com.google.android.gms.maps.model

import android.graphics.Bitmap
import android.os.Parcelable
import android.os.RemoteException
import com.google.android.gms.maps.GoogleMap
import kotlinx.parcelize.Parcelize

@Parcelize
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double) : Parcelable

data class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    val center: LatLng
        get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    fun contains(point: LatLng): Boolean =
        point.latitude in southwest.latitude..northeast.latitude && point.longitude in southwest.longitude..northeast.longitude

    /** The smallest bounds that hold every point included. */
    class Builder {
        private val points = ArrayList<LatLng>()

        fun include(point: LatLng): Builder = apply { points += point }

        fun build(): LatLngBounds = LatLngBounds(
            LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
            LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude }),
        )
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float, @JvmField val tilt: Float, @JvmField val bearing: Float)

class VisibleRegion(@JvmField val latLngBounds: LatLngBounds)

/** A marker's icon: the stand-in draws every marker as a plain dot, so it holds nothing. */
class BitmapDescriptor internal constructor()

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(@Suppress("UNUSED_PARAMETER") image: Bitmap): BitmapDescriptor = BitmapDescriptor()

    @JvmStatic
    fun fromResource(@Suppress("UNUSED_PARAMETER") resourceId: Int): BitmapDescriptor = BitmapDescriptor()
}

class MarkerOptions {
    var position = LatLng(0.0, 0.0)
        private set
    var isFlat = false
        private set

    fun position(value: LatLng): MarkerOptions = apply { position = value }
    fun title(@Suppress("UNUSED_PARAMETER") title: String?): MarkerOptions = this
    fun flat(value: Boolean): MarkerOptions = apply { isFlat = value }
    fun icon(@Suppress("UNUSED_PARAMETER") icon: BitmapDescriptor): MarkerOptions = this
    fun anchor(@Suppress("UNUSED_PARAMETER") u: Float, @Suppress("UNUSED_PARAMETER") v: Float): MarkerOptions = this
}

/** A marker the map holds: drawn in zIndex order, the top one under a tap goes to the marker-click listener. */
class Marker internal constructor(private val map: GoogleMap, val id: String, val position: LatLng, val isFlat: Boolean) {
    var zIndex = 0f

    /** What the Compose Marker runs on a tap. */
    internal var onClick: ((Marker) -> Boolean)? = null

    fun remove() = map.removeMarker(this)
}

/** A ground overlay's options: the stand-in's background is flat, so overlays are not drawn. */
class GroundOverlayOptions {
    fun image(@Suppress("UNUSED_PARAMETER") image: BitmapDescriptor): GroundOverlayOptions = this
    fun transparency(@Suppress("UNUSED_PARAMETER") transparency: Float): GroundOverlayOptions = this
    fun position(@Suppress("UNUSED_PARAMETER") location: LatLng, @Suppress("UNUSED_PARAMETER") width: Float): GroundOverlayOptions = this
}

class RuntimeRemoteException(cause: RemoteException) : RuntimeException(cause)
