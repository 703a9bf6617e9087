package app.checkin6

import app.ui.compose.ActionLambda
import app.security.UiSupport

/**
 * A no-argument click handler that reads the UiSupport's linkAction at each call and forwards it
 * to onPositiveClick.
 */
class PositiveClickAction(
        private val onPositiveClick: ActionLambda, private val state: UiSupport
) : () -> Unit {

    override operator fun invoke() {
        onPositiveClick.invoke(state.linkAction)
    }
}
