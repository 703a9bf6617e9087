/*
 * Draws the check-in progress screen from the view model's state, with the current step's
 * indicator and text, and an exit dialog and an error dialog driven by saveable boolean flags.
 * View-model effects reach a handler that gets those flags, the message holder and the navigation
 * callbacks. Each dialog button clears its own flag and sends an action back through the view
 * model's handleEvent. In the final step the status text slides up toward the top of the screen.
 */
@file:JvmName("CheckInScreen")

package app.checkin.ui2

import com.obrolio.android.R
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.airship.AppUtils
import app.checkin8.CheckInIndicatorKindHolder
import app.checkin8.CheckInStep
import app.checkin8.CheckInViewModel3
import app.checkin8.LegacyCheckInProgressState
import app.checkin8.LegacyConfirmExitCheckInProgressAlertDialog
import app.checkin8.LegacyErrorCheckInProgressAlertDialog
import app.checkin8.UiAction
import app.signin.HomeEventCallback
import com.obrolio.android.core.ui.util.Text
import app.util4.UiHelpers
import p0.AppCloseAction
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.checkin.ui2.CheckInIndicatorKind
import kotlin.math.roundToInt

/**
 * This is the gap kept between the bottom of the system bars and the text once the final slide
 * ends.
 */
private val ANIMATION_OFFSET = 64.dp

/**
 * Shows the check-in progress, forwards the view model's events to the given callbacks and shows
 * the exit and error dialogs.
 */
@Composable
@JvmName("CheckInContent")
fun CheckInScreen(
    onCloseApp: AppCloseAction,
    onReturnHome: HomeEventCallback,
    onReturnToCheckIn: HomeEventCallback,
) {
    val viewModel: CheckInViewModel3 = viewModel()
    // The cast throws if the view model's flow holds any other state type.
    val viewState = viewModel.stateFlow.collectAsState().value as LegacyCheckInProgressState
    rememberCoroutineScope()
    // These are saveable, so a dialog that was open is shown again after the activity is
    // recreated.
    val showExitDialog = rememberSaveable { mutableStateOf(false) }
    val showErrorDialog = rememberSaveable { mutableStateOf(false) }
    val alertDialogMessage = rememberSaveable { mutableStateOf<Text?>(null) }

    // The lambda is keyed on the view model, so the same instance is handed to every
    // SendActionClick and DialogClickAction across recompositions.
    val onEvent = remember<(UiAction) -> Unit>(viewModel) { viewModel::handleEvent }

    LaunchOnce(SendActionClick(4, onEvent))

    UiHelpers.renderContent(0L, currentComposer, 0)

    // The handler gets the same state holders that the dialog checks below read.
    CollectEffect(
        source = viewModel,
        onEvent = CheckInScreenEventHandler(
            onCloseApp,
            onReturnHome,
            onReturnToCheckIn,
            showExitDialog,
            alertDialogMessage,
            showErrorDialog
        )

    )

    // Kinds 4 and 5 close this dialog and send ExitDialogStay or ExitDialogLeave.
    if (showExitDialog.value) {
        ConfirmDialog(
            LegacyConfirmExitCheckInProgressAlertDialog.INSTANCE,
            DialogClickAction(onEvent, showExitDialog, 4),
            null,
            DialogClickAction(onEvent, showExitDialog, 5)
        )
    }

    // Kind 6 and kind 7, which falls to the else branch, both close the dialog and send
    // DismissErrorDialog. The non-null assertion depends on the message being set whenever this
    // flag is true.
    if (showErrorDialog.value) {
        ConfirmDialog(
            LegacyErrorCheckInProgressAlertDialog(alertDialogMessage.value!!),
            DialogClickAction(onEvent, showErrorDialog, 6),
            null,
            DialogClickAction(onEvent, showErrorDialog, 7)
        )
    }

    CheckInProgress(viewState.checkInProgress)

    AppUtils.backHandler(false, SendActionClick(3, onEvent), currentComposer, 0)
}

/**
 * Shows the step's indicator above its text and cross-fades each one when it changes. The text is
 * announced for accessibility whenever the text resource changes.
 */
@Composable
private fun CheckInProgressIndicator(
    step: CheckInStep,
    textRes: Int,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier
) {
    val view = LocalView.current
    val accessibilityText = stringResource(textRes)
    // The effect is keyed on textRes, so it announces once per new string, not on every
    // recomposition. Going from CHECK_IN_COMPLETE to FINAL_ANIMATION keeps the same resource and
    // so gives no second announcement.
    LaunchedEffect(textRes) { view.announceForAccessibility(accessibilityText) }

    Column(
        modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(40.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Adding a CheckInStep value breaks this exhaustive when expression until it is mapped
        // here.
        val indicatorKind = when (step) {
            CheckInStep.BEGIN_CHECK_IN -> CheckInIndicatorKind.ProgressIndicator
            CheckInStep.GETTING_SPOT -> CheckInIndicatorKind.ProgressIndicator
            CheckInStep.CHECK_IN_COMPLETE -> CheckInIndicatorKind.Icon
            CheckInStep.FINAL_ANIMATION -> CheckInIndicatorKind.None
        }
        // The crossfade keys on the kind, not the step, so going from BEGIN_CHECK_IN to
        // GETTING_SPOT shows no fade.
        Crossfade(indicatorKind, label = "CheckInProgressIconCrossfade") {
            CheckInIndicatorKindHolder(it)
        }
        Crossfade(textRes, label = "CheckInProgressTextCrossfade") {
            // textModifier is applied inside the crossfade content, so the final-step offset moves
            // the visible text.
            androidx.compose.material3.Text(stringResource(it), textModifier)
        }
    }
}

/**
 * Chooses the status string for the step and, only in the final step, slides that text upward.
 */
@Composable
private fun CheckInProgress(step: CheckInStep) {
    // This is the top system-bar inset in pixels, added to the target so the text stops below the
    // bars.
    val systemBarsTop = WindowInsets.systemBars.getTop(LocalDensity.current)
    Box(
        Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Bottom))
    ) {
        val textPositionY = remember { mutableFloatStateOf(0f) }
        // In the final step the text moves up to a fixed distance below the system bars.
        val animatedOffset by animateIntAsState(
            targetValue = if (step == CheckInStep.FINAL_ANIMATION) {
                -textPositionY.floatValue.roundToInt() +
                        ProgressIndicators.dpToPx(ANIMATION_OFFSET) + systemBarsTop
            } else {
                // For example, with the text laid out at y = 900, dpToPx giving 128 and
                // systemBarsTop at 48, the target is -900 + 128 + 48 = -724, so the text's top
                // ends at 176 from the root's top.
                0
            },
            animationSpec = tween(500),
            label = "offsetYPx"
        )

        // Both completion steps share one string, so entering FINAL_ANIMATION starts no text
        // crossfade and the only motion is the offset.
        val stringResource = when (step) {
            CheckInStep.BEGIN_CHECK_IN -> R.string.check_in_progress_connecting_to_your_airline
            CheckInStep.GETTING_SPOT -> R.string.check_in_progress_getting_your_spot_at_the_airport
            CheckInStep.CHECK_IN_COMPLETE -> R.string.check_in_progress_progress_string_complete
            CheckInStep.FINAL_ANIMATION -> R.string.check_in_progress_progress_string_complete
        }
        // Offset and position tracking are attached only in the final step, so textPositionY keeps
        // its last final-step value. The position is taken before the offset, so it is the laid-out
        // one and the target stays put while the text moves.
        val textModifier = if (step == CheckInStep.FINAL_ANIMATION) {
            Modifier
                .onGloballyPositioned { textPositionY.floatValue = it.positionInRoot().y }
                .offset { IntOffset(0, animatedOffset) }
        } else {
            Modifier
        }
        CheckInProgressIndicator(
            step = step,
            textRes = stringResource,
            textModifier = textModifier
        )
    }
}
