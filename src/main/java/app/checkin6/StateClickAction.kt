package app.checkin6

import app.security.UiSupport

/**
 * A click handler that passes the UiSupport's current linkAction to onClick on each call.
 */
class StateClickAction(
        private val onClick: (Any?) -> Unit, private val state: UiSupport
) : () -> Unit {

    override operator fun invoke() {
        onClick.invoke(state.linkAction)
    }
}
