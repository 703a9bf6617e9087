package app.checkin8

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkin.ui2.CheckInIndicatorKind
import app.result.FailureResult
import app.result.Success
import app.text.StringText
import checkin.CheckInAction
import checkin.LegacyShowCheckInResult
import com.obrolio.android.core.model.home.CheckInProgressDetails
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.data.DataLayer

/**
 * The legacy check-in progress screen's model (CheckInScreen): it sends the check-in the screen
 * was opened with (its "checkInProgressDetails" argument) and steps the progress through; then it
 * tells the screen to go home with the check-in, or shows the error. Back while the check-in is
 * being sent asks first; leaving goes back to the check-in form.
 */
internal class CheckInViewModel3(
    savedState: SavedStateHandle,
    private val dataLayer: DataLayer,
) : ViewModel() {
    private val details: CheckInProgressDetails = requireNotNull(savedState["checkInProgressDetails"])

    private val mutableState = MutableStateFlow(LegacyCheckInProgressState.BEGIN_CHECK_IN_STATE)

    val stateFlow: StateFlow<LegacyCheckInProgressState> = mutableState

    private val effectChannel = Channel<Any>(Channel.UNLIMITED)

    /** One-off effects for the screen (CheckInScreenEventHandler). */
    val effects: Flow<Any> = effectChannel.receiveAsFlow()

    private var checkInJob: Job? = null

    fun handleEvent(action: UiAction) {
        when (action) {
            DismissBannerAction -> if (checkInJob == null) sendCheckIn()
            ErrorDialogRetry -> sendCheckIn()
            ViewWaitListAction ->
                if (mutableState.value.checkInProgress == CheckInStep.CHECK_IN_COMPLETE ||
                    mutableState.value.checkInProgress == CheckInStep.FINAL_ANIMATION
                ) Unit else effectChannel.trySend(ShowExitDialogEvent)
            ExitDialogLeave, DismissErrorDialog -> {
                checkInJob?.cancel()
                effectChannel.trySend(ReturnToCheckIn2(details.checkInDetails.salon, details.opMods, details.source, null, details.salonDetails))
            }
            else -> Unit
        }
    }

    private fun sendCheckIn() {
        checkInJob = viewModelScope.launch {
            mutableState.value = LegacyCheckInProgressState(CheckInStep.GETTING_SPOT)
            when (val result = CheckInAction(dataLayer, details.checkInDetails).handleRequest()) {
                is Success -> {
                    mutableState.value = LegacyCheckInProgressState(CheckInStep.CHECK_IN_COMPLETE)
                    delay(STEP_MILLIS)
                    mutableState.value = LegacyCheckInProgressState(CheckInStep.FINAL_ANIMATION)
                    delay(STEP_MILLIS)
                    effectChannel.trySend(LegacyShowCheckInResult(result.value))
                }
                is FailureResult -> {
                    mutableState.value = LegacyCheckInProgressState.BEGIN_CHECK_IN_STATE
                    effectChannel.trySend(DisplayErrorDialog(StringText(result.throwable.message ?: "")))
                }
                null -> Unit
            }
        }
    }

    private companion object {
        /** How long each finished step shows before the next. */
        const val STEP_MILLIS = 1_000L
    }
}

/** The progress screen's indicator: a spinner while sending, a check mark once checked in. */
@Composable
fun CheckInIndicatorKindHolder(kind: CheckInIndicatorKind) {
    when (kind) {
        CheckInIndicatorKind.ProgressIndicator -> CircularProgressIndicator(Modifier.size(48.dp))
        CheckInIndicatorKind.Icon -> Icon(Icons.Filled.CheckCircle, null, Modifier.size(48.dp))
        CheckInIndicatorKind.None -> Unit
    }
}
