/*
 * Screen side effect that carries the message for an error dialog.
 */
package app.checkin8

import app.text.StringText

internal data class DisplayErrorDialog2(val message: StringText) : ScreenSideEffect() {
    override fun toString(): String {
        return "DisplayErrorDialog(message=$message)"
    }
}
