// Compose stand-in: units.DensityScale is Compose's Density; toPx turns a dp value into pixels.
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
}

object TextUnitTypes {
    const val SP: Long = 0x100000000L
    const val EM: Long = 0x200000000L
    @JvmStatic fun equal(a: Long, b: Long): Boolean = a == b
}
