package app.map.projection

import android.content.res.Resources
import com.google.android.gms.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

/**
 * Converts between LatLng, world coordinates and screen distances. At zoom z the world is
 * 256·2^z density-independent pixels wide.
 */
object Projection {
    fun toWorldPoint(latLng: LatLng): WorldPoint {
        val x = Math.toRadians(latLng.longitude) + PI
        val y = PI - ln(tan(PI / 4 + Math.toRadians(latLng.latitude) / 2))
        return WorldPoint(x, y)
    }

    fun toLatLng(point: WorldPoint): LatLng {
        val longitude = Math.toDegrees(point.x - PI)
        val latitude = Math.toDegrees(2 * atan(exp(PI - point.y)) - PI / 2)
        return LatLng(latitude, longitude)
    }

    /** The world distance that pixels screen pixels cover at this zoom. */
    fun pixelsToWorldDistance(resources: Resources, pixels: Double, zoom: Float): Double =
        pixels / (256.0 * resources.displayMetrics.density / (2 * PI) * 2.0.pow(zoom.toDouble()))
}
