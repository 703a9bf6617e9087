// Compose stand-in: geometry.Offsets holds Offset's distance and minus under the names the merged helpers use.
package geometry

import androidx.compose.ui.geometry.Offset

object Offsets {
    @JvmStatic fun distance(offset: Offset): Float = offset.getDistance()
    @JvmStatic fun minus(a: Offset, b: Offset): Offset = a - b
}

/** Packed dp sizes (width in the high 32 bits, height in the low) and the placeholder look of loading text. */
object GeometryHelpers {
    @JvmStatic fun sizeOf(width: Float, height: Float): Long = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun placeholder(modifier: androidx.compose.ui.Modifier, visible: Boolean): androidx.compose.ui.Modifier =
        if (!visible) modifier
        else modifier.then(
            androidx.compose.foundation.Backgrounds.background(
                androidx.compose.ui.Modifier, 0x33888888L shl 32, androidx.compose.foundation.shape.RoundedCornerShape(4f),
            )
        )
}

/** two floats packed as an Offset's long (x high, y low) */
object OffsetPacking {
    @JvmStatic fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
