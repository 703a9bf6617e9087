// Compose stand-ins: lambdas.* are minified restart and threshold lambdas: ChangedRestart(changed, 4) restarts AppHelpers.LabelChip; PositionalThreshold is half the distance; StateLambda ends a drag list's drag.
package lambdas

import androidx.compose.runtime.Composer
import runtime.ComposeUtils.updateChangedFlags

class ChangedRestart(private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        app.helpers.AppHelpers.LabelChip(composer, updateChangedFlags(changed or 1))
    }
}

class PositionalThreshold(kind: Int) : (Float) -> Float {
    override fun invoke(distance: Float): Float = distance * 0.5f
}

/** A drag list's cancel callback: ends the drag on [target] (an app.lazylist.dragdrop.DragDropState). */
class StateLambda(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        (target as app.lazylist.dragdrop.DragDropState).stopDragging()
    }
}
