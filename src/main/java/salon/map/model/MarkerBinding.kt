/*
 * Value holder for a map marker's position, bitmap and z-index. It adds a fixed anchor taken from
 * MapMarkers and a constant false flag to equality, hashing and text form, so two bindings match
 * when position, icon, anchor and z-index match.
 */
package salon.map.model

import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLng
import app.di.MathUtils

class MarkerBinding(
    val position: LatLng, val icon: Bitmap, val zIndex: Float
) {
    /**
     * Read on each access rather than stored, so all instances compare the current default anchor.
     */
    private val anchor: Pair<*, *>
        get() = MapMarkers.defaultAnchor

    /**
     * z-index is compared with compareTo, so NaN equals NaN while 0.0f and -0.0f are different.
     */
    override fun equals(other: Any?) = this === other || (other is MarkerBinding) && (position == other.position) && (icon == other.icon) && (anchor == other.anchor) && (zIndex.compareTo(other.zIndex) == 0)

    /**
     * Combines the same fields as equals, with the fixed false flag, so equal bindings get equal
     * hash codes.
     */
    override fun hashCode(): Int = position.hashCode()
        .times(31)
        .plus(icon.hashCode())
        .times(31)
        .plus(anchor.hashCode())
        .times(31)
        .let { MathUtils.hashBoolInt(it, false, 31) }
        .plus(zIndex.hashCode())

    override fun toString(): String =
        "MarkerBinding(position=$position, icon=$icon, anchor=$anchor, isDraggable=false, zIndex=$zIndex)"
}
