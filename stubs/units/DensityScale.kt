// Compose stand-in: units.DensityScale is Compose's Density; toPx turns a dp value into pixels.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package units

typealias DensityScale = androidx.compose.ui.unit.Density

fun androidx.compose.ui.unit.Density.toPx(dp: Float): Float = dp * density

/** the font scale, as a call */
fun androidx.compose.ui.unit.Density.fontScale(): Float = fontScale

/** a packed sp text unit in pixels */
fun androidx.compose.ui.unit.Density.toPx(textUnit: Long): Float = TextUnits.value(textUnit) * fontScale * density

/** pixels as a packed sp text unit */
fun androidx.compose.ui.unit.Density.toSp(px: Float): Long = TextUnitTypes.SP or ((px / (fontScale * density)).toRawBits().toLong() and 0xFFFFFFFFL)

/** A packed text unit: the unit type in the high bits (sp 1 shl 32, em 2 shl 32), the float value in the low 32. */
object TextUnits {
    @JvmStatic fun type(packed: Long): Long = packed and 0xFF00000000L
    @JvmStatic fun value(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    @JvmStatic fun getType(packed: Long): Long = type(packed)
    @JvmStatic fun getValue(packed: Long): Float = value(packed)
}

object TextUnitTypes {
    const val SP: Long = 0x100000000L
    const val EM: Long = 0x200000000L
    @JvmStatic fun equal(a: Long, b: Long): Boolean = a == b
    @JvmStatic fun isSame(a: Long, b: Long): Boolean = equal(a, b)
}

/** a boxed packed dp size (see geometry.GeometryHelpers.sizeOf) */
class SizeValue(@JvmField val packed: Long) {
    override fun equals(other: Any?): Boolean = other is SizeValue && other.packed == packed
    override fun hashCode(): Int = packed.hashCode()

    companion object {
        @JvmStatic fun width(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
        @JvmStatic fun height(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    }
}

/** pixel sizes in dp, with the composition's density */
object Dimensions {
    @JvmStatic
    fun toDp(composer: androidx.compose.runtime.Composer, px: Int): Float {
        val density = composer.consume(androidx.compose.ui.platform.LocalDensity)
        return px / density.density
    }
}
