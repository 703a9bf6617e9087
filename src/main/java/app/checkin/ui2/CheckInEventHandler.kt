/*
 * Routes each check-in UI event either to one of the caller's navigation or close callbacks or to
 * the shared Compose state that decides which dialog the screen shows. The exit dialog is opened
 * by raising its flag. The error dialog is opened by storing its message and then raising its
 * flag.
 */
package app.checkin.ui2

import androidx.compose.runtime.MutableState
import app.checkin8.UiAction as CheckInUiEvent
import app.checkin8.CloseAppEvent
import app.checkin8.DisplayErrorDialog
import app.checkin8.ReturnHomeAction
import app.checkin8.ReturnHomeTestEvent
import app.checkin8.ReturnToCheckIn
import app.checkin8.ShowExitDialogEvent
import p0.AppCloseAction
import app.signin.HomeEventCallback
import com.obrolio.android.core.ui.util.Text

class CheckInEventHandler(
    private val onCloseApp: AppCloseAction,
    private val onReturnHome: HomeEventCallback,
    private val onReturnHomeTest: AppCloseAction,
    private val onReturnToCheckIn: HomeEventCallback,
    private val showExitDialog: MutableState<Boolean>,
    private val alertDialogMessage: MutableState<Text?>,
    private val showErrorDialog: MutableState<Boolean>
) : Function1<CheckInUiEvent, Unit> {
    override fun invoke(event: CheckInUiEvent) {
        when (event) {
            CloseAppEvent -> onCloseApp()

            ShowExitDialogEvent -> showExitDialog.value = true

            is DisplayErrorDialog -> {
                // The message is stored before the flag is raised because the screen reads the
                // message with a non-null assertion as soon as the error flag is true.
                alertDialogMessage.value = event.message
                showErrorDialog.value = true
            }

            is ReturnHomeAction -> onReturnHome(event)
            ReturnHomeTestEvent -> onReturnHomeTest()
            is ReturnToCheckIn -> onReturnToCheckIn(event)
        }
    }
}
