// Compose stand-in: q0.f_2 reads a packed androidx.compose.ui.geometry.Size: d = width, b = height.
package q0

class f_2 private constructor() {
    companion object {
        @JvmStatic fun d(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
        @JvmStatic fun b(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}
