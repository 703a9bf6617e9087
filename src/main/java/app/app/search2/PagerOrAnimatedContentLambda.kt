/*
 * Draws one of two things depending on kind. For kind 0, content is a page number, and the search
 * result found for it is drawn as a SalonCard. For any other kind, content is a
 * SalonCardButtonsState, and either buttons or a fixed filler are drawn. The meaning of state,
 * onAction and options changes with kind. For kind 0 they must be a SearchScreenKt and two
 * Function1 callbacks. Otherwise they must be two Function0 values and a k0.o_2, and any mismatch
 * fails its cast.
 */
package app.search2

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import salon.NoSalonCardButtons
import salon.SalonCardButtons
import salon.SalonCardButtonsState
import Y.T
import Y.l
import Y.q

class PagerOrAnimatedContentLambda(
    val state: Any?,
    val onAction: yc.g_2,
    val options: Any?,
    val kind: Int,
) : Lc.d_2 {

    override fun n(scope: Any?, content: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val page = (content as Number).toInt()
                val composer = composerArg as Y.l
                // When z yields null for the page, nothing is drawn and Unit is still returned.
                val result = app.util6.E_2.z(page, (state as SearchScreenKt).results) as SearchResult?
                if (result != null) {
                    val modifier = androidx.compose.foundation.layout.c_2.c(k0.l.a, 1.0f)
                    SearchScreenKt.SalonCard(
                        result,
                        modifier,
                        onAction as Function1<Any?, Any?>,
                        options as Function1<Any?, Any?>,
                        composer,
                        48,
                    )
                }
                return Unit
            }
            else -> {
                val buttonsState = content as SalonCardButtonsState
                val composer = composerArg as Y.l
                if (buttonsState is SalonCardButtons) {
                    val composerImpl = composer as Y.p_2
                    composerImpl.T(-1342075991)
                    com.bumptech.glide.d_2.l(
                        state as Function0<Any?>,
                        onAction as Function0<Any?>,
                        buttonsState,
                        options as k0.o_2,
                        composerImpl,
                        0,
                    )
                    composerImpl.q(false)
                } else {
                    // Any state other than SalonCardButtons or NoSalonCardButtons ends in throwing
                    // whatever A.U_2.q returns. The NoSalonCardButtons test uses != and so relies
                    // on equals.
                    if (buttonsState != NoSalonCardButtons) {
                        throw A.U_2.q(composer as Y.p_2, -1151673754, false)
                    }
                    val composerImpl = composer as Y.p_2
                    composerImpl.T(-1151661054)
                    // With NoSalonCardButtons, only G.c_2.b is called, with a modifier built from
                    // 66f, instead of the glide d_2.l call.
                    G.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.i(k0.l.a, 66f))
                    composerImpl.q(false)
                }

                return Unit
            }
        }
    }
}
