package app.loading
import Y.N

/**
 * Composable content that draws the salon icon image; the passed text is not used.
 */
object SalonIconContent : Function3<String, Y.l, Int, Unit> {

    override fun invoke(
        it: String,
        composer: Y.l,
        changed: Int,
    ) {
        // When this check holds, N() runs instead of drawing; otherwise the image is drawn, and
        // the text argument is never read.
        if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
            composer.N()
        } else {
            // Every caller gets the same image, resource 2131165401, because nothing here depends
            // on the arguments.
            F4.a_2.d(
                H4.e_2.T(2131165401, composer, 0),
                null,
                androidx.compose.foundation.layout.b_2.l(k0.l.a, 6f, 0.0f, 0.0f, 0.0f, 14).then(
                    androidx.compose.foundation.layout.c_2.c,
                ), null, null, 0.0f, null, composer, 440, 120,
            )
        }
    }
}
