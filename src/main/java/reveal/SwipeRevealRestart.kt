/*
 * A restart lambda that runs SwipeRevealBox again with the modifier, content, background, callback
 * and flags captured when it was built, for the composer to call when that scope must recompose.
 */
package reveal

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.helpers.AppHelpers
import composelambdas.ComposableBlock
import fn.ScopedContent

/** Restarts SwipeRevealBox with the captured values. */
class SwipeRevealRestart(
    private val modifier: Modifier,
    private val content: ComposableBlock,
    private val background: ScopedContent?,
    private val onStateCreated: Function1<Any?, *>,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        // The captured changed flags, with bit 1 set, pass through updateChangedFlags before the
        // call.
        AppHelpers.SwipeRevealBox(modifier, content, background, onStateCreated, composer, runtime.ComposeUtils.updateChangedFlags(changed or 1))
    }
}
