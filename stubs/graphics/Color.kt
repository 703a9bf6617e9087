// Compose stand-in: graphics.Color is a boxed Compose colour (a = the packed value of androidx.compose.ui.graphics.Color) that Java code can make, compare and print; value hands the real Color on.
package graphics

import androidx.compose.ui.graphics.colorspace.ColorSpace

class Color(@JvmField val a: Long) {
    /** the real Compose colour */
    val value: androidx.compose.ui.graphics.Color get() = androidx.compose.ui.graphics.Color(a.toULong())

    override fun equals(other: Any?): Boolean = other is Color && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = toStringImpl(a)

    companion object {
        @JvmField val b: Long = androidx.compose.ui.graphics.Color.Black.value.toLong()
        @JvmField val c: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()
        @JvmField val g: Long = androidx.compose.ui.graphics.Color.Transparent.value.toLong()
        @JvmField val h_2: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()
        /** the colour the app's ripple style starts from when no theme colour is given */
        @JvmField val baseColor: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()
        @JvmField val DEFAULT: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()

        /** Color.copy(alpha = alpha) on a packed colour */
        @JvmStatic fun b(alpha: Float, color: Long): Long =
            androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha = alpha).value.toLong()

        @JvmStatic fun equalsImpl(first: Long, second: Long): Boolean = first == second

        @JvmStatic fun toStringImpl(color: Long): String = androidx.compose.ui.graphics.Color(color.toULong()).toString()

        /** Color.convert(colorSpace) on a packed colour */
        @JvmStatic fun convert(color: Long, colorSpace: ColorSpace): Long =
            androidx.compose.ui.graphics.Color(color.toULong()).convert(colorSpace).value.toLong()
    }
}
