// Stand-in for the minified androidx.core.graphics.Insets helpers: c_2.b is Insets.of; a/b/c/d read left/top/right/bottom; on WindowInsetsCompat, a is the insets themselves and f(typeMask) their Insets of those types.
package B1

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

object c_2 {
    @JvmStatic
    fun b(left: Int, top: Int, right: Int, bottom: Int): Insets = Insets.of(left, top, right, bottom)
}

val Insets.a: Int get() = left

val Insets.b: Int get() = top

val Insets.c: Int get() = right

val Insets.d: Int get() = bottom

val WindowInsetsCompat.a: WindowInsetsCompat get() = this

fun WindowInsetsCompat.f(typeMask: Int): Insets = getInsets(typeMask)

fun WindowInsetsCompat.p(typeMask: Int): Boolean = isVisible(typeMask)
