// Stand-in for the Google Maps SDK's views (play-services-maps draws only with Google Play services on a device):
// MapView draws its map's markers as plain dots on a flat background, drags the camera with a finger and hands taps
// to the map; SupportMapFragment shows a MapView; both hand their map to getMapAsync callbacks. Only called members.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.math.hypot

/**
 * The options argument is ignored here, whereas the SDK's MapView applies GoogleMapOptions to the
 * map it creates.
 */
class MapView @JvmOverloads constructor(context: Context, @Suppress("UNUSED_PARAMETER") options: GoogleMapOptions? = null) : View(context) {
    internal val map = GoogleMap(this)
    private val dp = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    fun getMapAsync(callback: OnMapReadyCallback) = callback.onMapReady(map)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        map.sizeChanged()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.rgb(226, 232, 218))
        val projection = map.projection
        for (marker in map.markers.sortedBy { it.zIndex }) {
            val point = projection.toScreenLocation(marker.position)
            paint.color = Color.WHITE
            canvas.drawCircle(point.x, point.y, 9 * dp, paint)
            paint.color = if (marker.isFlat) Color.rgb(30, 100, 220) else Color.rgb(200, 30, 40)
            canvas.drawCircle(point.x, point.y, 7 * dp, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && hypot(event.x - downX, event.y - downY) > touchSlop) {
                    dragging = true
                    map.dragStarted()
                }
                if (dragging) map.dragBy(lastX - event.x, lastY - event.y)
            }
            MotionEvent.ACTION_UP -> if (dragging) map.dragEnded() else map.tap(event.x, event.y, 24 * dp)
            MotionEvent.ACTION_CANCEL -> if (dragging) map.dragEnded()
        }
        lastX = event.x
        lastY = event.y
        return true
    }
}

open class SupportMapFragment : Fragment() {
    private val waiting = ArrayList<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = MapView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        waiting.toList().also { waiting.clear() }.forEach((view as MapView)::getMapAsync)
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        (view as MapView?)?.getMapAsync(callback) ?: waiting.add(callback)
    }
}

class GoogleMapOptions

object MapsInitializer {
    @JvmStatic
    fun initialize(@Suppress("UNUSED_PARAMETER") context: Context) {}
}

/** The map's UI switches: the stand-in has no compass, toolbar or buttons, so they are only held. */
class UiSettings {
    var isCompassEnabled = true
    var isIndoorLevelPickerEnabled = true
    var isMapToolbarEnabled = true
    var isMyLocationButtonEnabled = true
    var isRotateGesturesEnabled = true
    var isScrollGesturesEnabled = true
    var isScrollGesturesEnabledDuringRotateOrZoom = true
    var isTiltGesturesEnabled = true
    var isZoomControlsEnabled = false
    var isZoomGesturesEnabled = true
}
