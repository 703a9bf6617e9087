package app.checkin.ui2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.checkin8.CheckInViewModel3
import app.checkin8.CloseAppEvent
import app.checkin8.DisplayErrorDialog
import app.checkin8.ReturnToCheckIn2
import app.checkin8.ShowExitDialogEvent
import app.dialog.ConfirmationDialogBase
import app.signin.HomeEventCallback
import checkin.LegacyShowCheckInResult
import com.obrolio.android.core.ui.util.Text as UiText
import p0.AppCloseAction

// The legacy check-in progress screen's (CheckInScreen) parts.

/** What the progress screen shows above its text. */
enum class CheckInIndicatorKind { ProgressIndicator, Icon, None }

/** Runs [block] once, when the screen is first composed. */
@Composable
fun LaunchOnce(block: () -> Unit) {
    LaunchedEffect(Unit) { block() }
}

/** Hands each of the model's one-off effects to [onEvent] while the screen is shown. */
@Composable
internal fun CollectEffect(source: CheckInViewModel3, onEvent: (Any) -> Unit) {
    LaunchedEffect(source) { source.effects.collect { onEvent(it) } }
}

/** The progress model's effects: close the app, go home or back to the form, or show a dialog. */
class CheckInScreenEventHandler(
    private val onCloseApp: AppCloseAction,
    private val onReturnHome: HomeEventCallback,
    private val onReturnToCheckIn: HomeEventCallback,
    private val showExitDialog: MutableState<Boolean>,
    private val alertDialogMessage: MutableState<UiText?>,
    private val showErrorDialog: MutableState<Boolean>,
) : (Any) -> Unit {
    override fun invoke(event: Any) {
        when (event) {
            CloseAppEvent -> onCloseApp()
            ShowExitDialogEvent -> showExitDialog.value = true
            is DisplayErrorDialog -> {
                alertDialogMessage.value = event.message
                showErrorDialog.value = true
            }
            is LegacyShowCheckInResult -> onReturnHome(event)
            is ReturnToCheckIn2 -> onReturnToCheckIn(event)
        }
    }
}

/**
 * A dialog's title and message with its primary and secondary buttons; a tap outside runs
 * onDismissRequest, or nothing without one.
 */
@Composable
fun ConfirmDialog(dialog: ConfirmationDialogBase, onPrimary: () -> Unit, onDismissRequest: (() -> Unit)?, onSecondary: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest ?: {},
        confirmButton = { dialog.primaryText?.let { TextButton(onPrimary) { Text(it.resolveInCompose()) } } },
        dismissButton = dialog.secondaryText?.let { label -> { TextButton(onSecondary) { Text(label.resolveInCompose()) } } },
        title = dialog.titleText?.let { title -> { Text(title.resolveInCompose()) } },
        text = dialog.messageText?.let { message -> { Text(message.resolveInCompose()) } },
    )
}

object ProgressIndicators {
    /** [dp] in whole pixels of the screen. */
    @Composable
    fun dpToPx(dp: Dp): Int = with(LocalDensity.current) { dp.roundToPx() }
}
