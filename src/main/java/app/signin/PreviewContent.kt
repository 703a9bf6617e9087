package app.signin
import Y.N

/**
 * Provides shared composable lambdas selected by kind. Kind 0 draws G.c_2.b with a 16-unit
 * modifier, and any other kind draws Gb.e_2.k with a fixed resource id.
 */
class PreviewContent(@JvmField val kind: Int) : Lc.c_2 {

    /**
     * o is never read. o1 must be a composer and o2 a Number, or the casts throw.
     */
    override fun e(o: Any?, o1: Any?, o2: Any?): Any {
        when (kind) {
            0 -> {
                val composer = o1 as Y.l
                val changed = (o2 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
                    (composer as Y.p_2).N()
                } else {
                    G.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(k0.l.a, 16))
                }
                return Unit
            }
            else -> {
                val composer = o1 as Y.l
                val changed = (o2 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
                    (composer as Y.p_2).N()
                } else {
                    Gb.e_2.k(2131952153, null, null, 0L, null, 0L, 0, 0, u9.b_2.g, 3, composer, 0, 254)
                }
                return Unit
            }
        }
    }

    /**
     * These two prebuilt instances let callers reuse the same lambda objects rather than allocate
     * one per composition.
     */
    companion object {
        @JvmField
        val ITEM_PREVIEW = PreviewContent(0)

        @JvmField
        val TEXT_BUTTON_PREVIEW = PreviewContent(1)
    }
}
