/*
 * Renders the body of a content slot in one of two ways, chosen by caseIndex. Index 0 draws a
 * footer wired to the stored callback, followed by ConfirmDialogState's filler. Any other index
 * draws an action button whose click handler wraps the same callback in an ActionLambda of index
 * 17. Both branches cast composerValue to Y.l and Y.p_2, so invoke needs a composer of those
 * types.
 */
package account.profile

import app.ui.compose.ActionLambda
import app.holder.ConstrainBinder
import app.util4.UiHelpers
import content.ComposeUtils
import dialogs.ConfirmDialogState
import fn.ScopedContent
import Y.I
import Y.N
import Y.T
import Y.d0
import Y.f
import Y.q

/**
 * Scoped content lambdas: the body of a card and the content of an animated action button.
 */
class CardContentLambda(
    val caseIndex: Int,
    val callback: Function1<*, *>
) : ScopedContent {

    override fun invoke(scope: Any?, composerValue: Any?, changedValue: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = composerValue as Y.l
                // changedValue must be a Number. For example, 16 masked with 0x51 gives 16 and
                // takes the skip path only when skipping is also true, while 17 gives 17 and
                // always renders.
                val changedFlags = (changedValue as Number).toInt()
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changedFlags and 0x51) == 16 && (composer as Y.p_2).skipping) {
                    (composer as Y.p_2).N()
                } else {
                    UiHelpers.renderFooter(48, composer, androidx.compose.foundation.layout.b_2.h(k0.l.a, 16), callback as (Any?) -> Unit)
                    ConfirmDialogState.renderFiller(null, composer, 0, 1)
                }
            }
            else -> {
                val composer = composerValue as Y.l
                val colors = UiHelpers.actionColors(0L, com.bumptech.glide.d_2.Q(composer).d, com.bumptech.glide.d_2.Q(composer).e, composer, 9)
                val painter = ComposeUtils.loadPainter(2131165394, composer, 0)
                val label = UiHelpers.loadString(composer, 2131952427)
                val composerImpl = composer as Y.p_2
                composerImpl.T(703537331)
                val onClickCallback = callback
                val callbackChanged = composerImpl.f(onClickCallback)
                // The result of f and the value read from I() together decide whether a new
                // ActionLambda is built and handed to d0. That happens only when f reports true or
                // I() returns Y.k.a.
                var remembered = composerImpl.I()
                // Create the click handler once and reuse it until the callback changes
                if (callbackChanged || remembered === Y.k.a) {
                    remembered = ActionLambda(17, onClickCallback)
                    composerImpl.d0(remembered)
                }
                val onClick = remembered as () -> Unit
                composerImpl.q(false)
                // The handler read back from the remembered slot is cast to a no-argument function
                // before it is passed as the button's first argument.
                ConstrainBinder.renderActionButton(onClick, painter, label, null, colors, 0L, false, 0.0f, composerImpl, 64, 232)
            }
        }
        return Unit
    }
}
