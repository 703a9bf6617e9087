/*
 * Draws the check-in progress screen from CheckInViewModel2's state and turns taps, back presses
 * and timers into UiAction events sent through sendEffect. One effect collects the model's
 * actionFlow and hands each UiAction to CheckInEventHandler, which sets the dialog flags or calls
 * the navigation callbacks; the dialogs read those flags on the next recomposition. On first
 * composition the screen sends StartReminders then AnimationFinished, and a keyed effect moves on
 * from STEP_2 after a fixed delay. The body shows a spinner until FINAL_ANIMATION, then a check
 * icon and a return-home button.
 */
package app.checkin.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.checkin8.AnimationFinished
import app.checkin8.BackPressed
import app.checkin8.CheckInProgressState
import app.checkin8.CheckInProgressState2
import app.checkin8.CheckInViewModel2
import app.checkin8.CloseClicked
import app.checkin8.ConfirmExitCheckInProgressAlertDialog
import app.checkin8.ErrorCheckInProgressAlert
import app.checkin8.Refresh
import app.checkin8.RestoreRequested
import app.checkin8.RetryRequested
import app.checkin8.StartReminders
import app.checkin8.UiAction
import app.signin.HomeEventCallback
import com.obrolio.android.R
import com.obrolio.android.core.ui.util.Text as UiText
import kotlinx.coroutines.delay
import p0.AppCloseAction

/**
 * STEP_2 stays on screen for one second before the screen itself reports AnimationFinished.
 */
private const val STEP_2_MILLIS = 1_000L

/**
 * The check-in progress screen (CheckInViewModel2): sends the check-in, shows each step's message,
 * hands the view model's events to the four callbacks (CheckInEventHandler) and shows the exit and
 * error dialogs. The first step lasts until the check-in request answers.
 */
@Composable
internal fun CheckInProgressScreen(
    onCloseApp: AppCloseAction,
    onReturnHome: HomeEventCallback,
    onReturnHomeTest: AppCloseAction,
    onReturnToCheckIn: HomeEventCallback,
) {
    val viewModel: CheckInViewModel2 = viewModel()
    // The cast means any state other than CheckInProgressState2 throws ClassCastException on
    // recomposition.
    val viewState = viewModel.stateFlow.collectAsState().value as CheckInProgressState2
    val showExitDialog = remember { mutableStateOf(false) }
    val showErrorDialog = remember { mutableStateOf(false) }
    val alertDialogMessage = remember { mutableStateOf<UiText?>(null) }
    // Remembered per viewModel, so recompositions reuse one lambda and a new one is built only
    // when the model changes.
    val onEvent = remember<(UiAction) -> Unit>(viewModel) { { viewModel.sendEffect(it) } }

    LaunchedEffect(viewModel) {
        val handler = CheckInEventHandler(
            onCloseApp, onReturnHome, onReturnHomeTest, onReturnToCheckIn,
            showExitDialog, alertDialogMessage, showErrorDialog,
        )
        // Actions that are not UiAction are dropped; collection lasts while the screen is composed
        // and restarts only if viewModel changes.
        viewModel.actionFlow.collect { if (it is UiAction) handler(it) }
    }
    // The request is sent, then the first step waits for its answer.
    LaunchOnce {
        onEvent(StartReminders)
        onEvent(AnimationFinished)
    }
    val step = viewState.checkInProgress
    // Keyed on step, so the effect restarts on every step change: leaving STEP_2 within the second
    // cancels the delay, and coming back to it starts a fresh one.
    LaunchedEffect(step) {
        if (step == CheckInProgressState.STEP_2) {
            delay(STEP_2_MILLIS)
            onEvent(AnimationFinished)
        }
    }
    BackHandler { onEvent(BackPressed) }

    if (showExitDialog.value) {
        // Dismissing and declining both close the dialog and send Refresh; the primary button does
        // the same and then sends RetryRequested.
        val stay = { showExitDialog.value = false; onEvent(Refresh()) }
        ConfirmDialog(
            ConfirmExitCheckInProgressAlertDialog.INSTANCE,
            { stay(); onEvent(RetryRequested) },
            stay,
            stay,
        )
    }
    if (showErrorDialog.value) {
        val dismiss = { showErrorDialog.value = false; onEvent(RetryRequested) }
        // The message is read with !!, so setting the error flag while alertDialogMessage is null
        // throws here; all three dialog actions close it and send RetryRequested.
        ConfirmDialog(ErrorCheckInProgressAlert(alertDialogMessage.value!!), dismiss, dismiss, dismiss)
    }

    val typeState = viewState.checkInTypeState
    Box(Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.systemBars)) {
        IconButton({ onEvent(CloseClicked) }, Modifier.align(Alignment.TopStart)) {
            Icon(Icons.Filled.Close, null)
        }
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A titleRes of 0 means no title, because 0 is never a valid Android resource id.
            if (typeState.titleRes != 0) Text(stringResource(typeState.titleRes))
            if (step == CheckInProgressState.FINAL_ANIMATION) {
                Icon(Icons.Filled.CheckCircle, null, Modifier.size(48.dp))
            } else {
                CircularProgressIndicator(Modifier.size(48.dp))
            }
            (typeState.lightMessages[step] as Int?)?.let {
                // Runs only when lightMessages has an entry for the current step; a missing entry
                // casts to null and no message is shown.
                Text(stringResource(it), textAlign = TextAlign.Center)
            }
            if (step == CheckInProgressState.FINAL_ANIMATION) {
                // RestoreRequested can be sent only once the final step is on screen.
                TextButton({ onEvent(RestoreRequested) }) {
                    Text(stringResource(R.string.check_in_progress_return_home))
                }
            }
        }
    }
}
