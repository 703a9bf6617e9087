package app.geometry

import kotlin.math.sqrt

/** Two floats packed in a long, x in the high half and y in the low half. */
object Offsets {
    @JvmStatic
    fun getX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun getY(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

    @JvmStatic
    fun of(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun minus(a: Long, b: Long): Long = of(getX(a) - getX(b), getY(a) - getY(b))

    @JvmStatic
    fun distance(packed: Long): Float {
        val x = getX(packed)
        val y = getY(packed)
        return sqrt(x * x + y * y)
    }
}
