/*
 * Serves as a dialog button callback. When invoked, it hides the dialog by clearing the given flag
 * and then sends one UiAction chosen by kind. Kinds 0 and 1 send ErrorDialogRetry, 2 sends
 * ExitDialogDismissed, 3 sends ExitDialogConfirmed, 4 sends ExitDialogStay, and 5 sends
 * ExitDialogLeave. Kind 6 and every other value send DismissErrorDialog.
 */
package app.checkin.ui2

import androidx.compose.runtime.MutableState
import app.checkin8.DismissErrorDialog
import app.checkin8.ErrorDialogRetry
import app.checkin8.ExitDialogConfirmed
import app.checkin8.ExitDialogDismissed
import app.checkin8.ExitDialogLeave
import app.checkin8.ExitDialogStay
import app.checkin8.UiAction

class DialogClickAction(
    private val sendAction: (UiAction) -> Unit,
    private val dialogState: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        // Every branch clears the flag before sending, so any write to the same flag made while
        // the action is handled is not overwritten afterwards.
        when (kind) {
            0 -> {
                dialogState.value = false;
                sendAction(ErrorDialogRetry)
            }

            1 -> {
                dialogState.value = false;
                sendAction(ErrorDialogRetry)
            }

            2 -> {
                dialogState.value = false;
                sendAction(ExitDialogDismissed)
            }

            3 -> {
                dialogState.value = false;
                sendAction(ExitDialogConfirmed)
            }

            4 -> {
                dialogState.value = false;
                sendAction(ExitDialogStay)
            }

            5 -> {
                dialogState.value = false;
                sendAction(ExitDialogLeave)
            }

            6 -> {
                dialogState.value = false;
                sendAction(DismissErrorDialog)
            }

            else -> {
                dialogState.value = false;
                sendAction(DismissErrorDialog)
            }
        }
    }


}
