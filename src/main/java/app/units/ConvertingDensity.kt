/*
 * Converts text sizes to and from pixels through a ScaleConverter. toPx accepts only values whose
 * unit type matches 4294967296L and throws otherwise, and toSp tags the converted number with that
 * same type.
 */
package app.units

import app.fontscale.ScaleConverter

data class ConvertingDensity(override val density: Float, override val fontScale: Float, val converter: ScaleConverter) : ScreenDensity {
    override fun toPx(sp: Long): Float {
        val micro = TextUnits.getType(sp)
        if (UnitType.isSame(micro, 4294967296L)) {
            return converter.convertFromSp(TextUnits.getValue(sp))
        }
        throw IllegalStateException("Only Sp can convert to Px")
    }

    override fun toSp(px: Float): Long = com.bumptech.glide.d_2.d0(converter.convertToSp(px), 4294967296L)

    override fun toString(): String = "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
}
