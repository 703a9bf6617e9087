// Compose stand-in: q0.c_2 reads a packed androidx.compose.ui.geometry.Offset: d = x, e = y.
package q0

class c_2 private constructor() {
    companion object {
        @JvmStatic fun d(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
        @JvmStatic fun e(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}
