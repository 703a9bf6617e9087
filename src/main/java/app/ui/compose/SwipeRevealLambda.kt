/*
 * Draws a labeled button inside an AlignScope. startState's int value is converted to Dp for
 * c_2.d, and the result is aligned with itemAlignment. A remembered IntStateUpdater for endState
 * is then attached, and d_2.n receives the enabled flag, click callback and label.
 */
package app.ui.compose

import com.obrolio.android.core.ui.util.ResText
import functions.ButtonColors
import layout.AlignScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import runtime.EmptyComposerSlot as Composers
import androidx.compose.runtime.MutableIntState
import ui.Alignments
import ui.EmptyModifier
import units.Dimensions
import Y.end
import layout.align
import runtime.getIntValue

@Suppress("UNCHECKED_CAST")
class SwipeRevealLambda(
    val enabled: Boolean,
    val onClick: Function0<Unit>,
    val label: ResText,
    val startState: MutableIntState,
    val endState: MutableIntState,
) : ButtonColors {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as AlignScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When the bits under 0xe are unset, they are filled with 4 if scope changed and 2 if not.
        // The body is skipped only if the result masked by 0x5b is 18; for example, changed 0x10
        // with an unchanged scope skips.
        if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2) else changed) and 0x5b) == 18 &&
            (composer as ComposerImpl).skipping
        ) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // startState is read during composition, so a new value there recomposes this body.
            val modifier = scope.align(
                androidx.compose.foundation.layout.c_2.d(EmptyModifier.instance, Dimensions.toDp(composer, startState.getIntValue())),
                Alignments.itemAlignment,
            )
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(1131658567)
            var remembered = composerImpl.rememberedValue()
            // Built only on the first pass, with index 1, whereas ComposeContentLambda uses 0 and
            // 2.
            if (remembered === Composers.empty) {
                remembered = IntStateUpdater(endState, 1)
                composerImpl.updateRememberedValue(remembered)
            }
            val onSized = remembered as Function1<Any?, Unit>
            composerImpl.end(false)
            val sizedModifier = androidx.compose.ui.layout.a_2.d(modifier, onSized)
            val text = label
            com.bumptech.glide.d_2.n(sizedModifier, enabled, onClick, text, composerImpl, 0)
        }
        return Unit
    }
}
