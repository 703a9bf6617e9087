package content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import items.VisibilityToggle

/** A click that runs [onClick]; [kind] names the caller's use. */
class ClickLambda(val onClick: Function0<Unit>, val kind: Int) : () -> Unit {
    override fun invoke() = onClick()
}

/** The sheet's actions drawn in its column [scope], under the ripple style chosen for [toggle]. */
class ToggleContent(val toggle: VisibilityToggle, val scope: ColumnScope, val actions: handlers.SheetActions, val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        Y.runComposable(composer) { actions(scope) }
    }
}
