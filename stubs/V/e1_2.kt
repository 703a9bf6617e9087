// Compose stand-in: V.e1_2 holds the 43 colours of material3 TextFieldColors in their constructor order (a focusedText … Q errorSuffix, k the selection colours, each colour packed); toColors() makes the real TextFieldColors.
package V

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.TextFieldColors
import androidx.compose.ui.graphics.Color

/**
 * Unlike material3's TextFieldColors, which defines equals and hashCode over its colours, this
 * class keeps identity equality, so two instances holding the same colours compare unequal.
 */
class e1_2(
    @JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long,
    @JvmField val e: Long, @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Long,
    @JvmField val i: Long, @JvmField val j: Long, @JvmField val k: TextSelectionColors,
    @JvmField val l: Long, @JvmField val m: Long, @JvmField val n: Long, @JvmField val o: Long,
    @JvmField val p: Long, @JvmField val q: Long, @JvmField val r: Long, @JvmField val s: Long,
    @JvmField val t: Long, @JvmField val u: Long, @JvmField val v: Long, @JvmField val w: Long,
    @JvmField val x: Long, @JvmField val y: Long, @JvmField val z: Long, @JvmField val A: Long,
    @JvmField val B: Long, @JvmField val C: Long, @JvmField val D: Long, @JvmField val E: Long,
    @JvmField val F: Long, @JvmField val G: Long, @JvmField val H: Long, @JvmField val I: Long,
    @JvmField val J: Long, @JvmField val K: Long, @JvmField val L: Long, @JvmField val M: Long,
    @JvmField val N: Long, @JvmField val O: Long, @JvmField val P: Long, @JvmField val Q: Long,
) {
    private fun col(v: Long) = Color(v.toULong())

    fun toColors(): TextFieldColors = TextFieldColors(
        col(a), col(b), col(c), col(d), col(e), col(f), col(g), col(h), col(i), col(j), k,
        col(l), col(m), col(n), col(o), col(p), col(q), col(r), col(s), col(t), col(u), col(v), col(w),
        col(x), col(y), col(z), col(A), col(B), col(C), col(D), col(E), col(F), col(G), col(H), col(I),
        col(J), col(K), col(L), col(M), col(N), col(O), col(P), col(Q),
    )
}
