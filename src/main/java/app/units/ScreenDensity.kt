package app.units

/** A screen's density and font scale, with the sp (packed text unit) conversions. */
interface ScreenDensity {
    val density: Float
    val fontScale: Float

    fun toPx(sp: Long): Float

    fun toSp(px: Float): Long
}

fun app.fontscale.ScaleConverter.convertFromSp(sp: Float): Float = convertSpToDp(sp)

fun app.fontscale.ScaleConverter.convertToSp(dp: Float): Float = convertDpToSp(dp)
