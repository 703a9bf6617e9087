/*
 * Drives the check-in progress screen. It reads the check-in details and type from the
 * SavedStateHandle, keeps an InternalState in a flow built by savedValueOf, and pushes each change
 * through checkInProgressTransformer into the published UI state. handleEvent dispatches actions.
 * Back, close, retry and restore send navigation events. StartReminders and StartSecondReminder
 * start async jobs, and AnimationFinished hands those jobs to suspend actions depending on the
 * current progress step. A reminder job has to be started before AnimationFinished arrives for
 * that step to do any work. The check-in handler is chosen once, at construction.
 */
package app.checkin8

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.firebase.AnalyticsService
import app.analytics.source.CheckedInSourceBase
import app.action.AsyncAction
import app.checkin5.CheckIn
import app.checkin5.CheckInResult
import app.checkin8.CheckInProgressState.FINAL_ANIMATION
import app.checkin8.CheckInProgressState.STEP_1
import app.checkin8.CheckInProgressState.STEP_2
import app.data.DataLayer
import app.util2.ContentScreen
import app.support2.TaggedHolder
import app.transformer.ActiveVendorsReader
import app.transformer.EmailTransformerHolder
import app.viewmodel.StateViewModel
import checkin.CheckInAction
import checkin.FeatureCheckInAction
import checkin.SelfCheckInAction
import checkin.WalkInCheckInAction
import com.obrolio.android.core.model.home.CheckInProgressDetails
import com.obrolio.android.core.model.home.CheckInType
import com.obrolio.android.core.model.home.RestoreCheckIn
import dagger.hilt.android.lifecycle.HiltViewModel
import debugsettings.SelfCheckInUi
import debugsettings.SelfCheckInUiOption
import debugsettings.readFeatureFlag
import featureflags.FeatureFlagManager
import javax.inject.Inject
import app.result.Result
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import preferences.ObroLioPreferences

/**
 * Hilt supplies a SavedStateHandle that must hold "checkInProgressDetails" and "checkInType". The
 * StateViewModel base starts from CheckInProgressState2.initialState until the transformer
 * publishes its first state.
 */
@HiltViewModel
internal class CheckInViewModel2 @Inject constructor(
    internal val savedState: SavedStateHandle,
    private val analyticsService: AnalyticsService,
    private val checkInProgressTransformer: EmailTransformerHolder,
    dataLayer: DataLayer,
    featureFlagManager: FeatureFlagManager,
    private val obroLioPreferences: ObroLioPreferences,
    private val haircutReminderTransformerHelper: ActiveVendorsReader,
) : StateViewModel(CheckInProgressState2.initialState) {

    /**
     * Store handed to savedValueOf below, together with viewModelScope, for the internal state
     * flow.
     */
    private val stateStore = TaggedHolder(savedState)

    /**
     * The value is lazy, but the InternalState argument below reads it during construction. A
     * missing key therefore makes requireNotNull throw IllegalArgumentException while the view
     * model is being created.
     */
    private val checkInProgressDetails: CheckInProgressDetails by lazy {
        requireNotNull(savedState.get<CheckInProgressDetails>("checkInProgressDetails"))
    }
    /**
     * Read during construction for the same reason, so a missing key fails creation.
     */
    private val checkInType: CheckInType by lazy { requireNotNull(savedState.get<CheckInType>("checkInType")) }
    /**
     * The initial value starts at STEP_1, with no check-in result and neither dialog flag set.
     */
    internal val mutableInternalState: MutableStateFlow<InternalState> by ContentScreen.savedValueOf(
        viewModelScope,
        stateStore,
        InternalState(
            checkInProgressDetails = checkInProgressDetails,
            checkInProgressType = checkInType,
            checkInProgress = STEP_1,
            checkInResult = null,
            shouldShowErrorDialog = false,
            showingConfirmExitDialog = false,
        )
    )

    /**
     * Both jobs stay null until StartReminders or StartSecondReminder sets them. AnimationFinished
     * only reads them for STEP_1 and STEP_2 respectively.
     */
    private var firstReminderJob: Deferred<Result<CheckInResult>?>? = null
    private var secondReminderJob: Deferred<Result<CheckInResult>?>? = null
    /**
     * Recomputed from the stored next-haircut reminder each time either reminder job is started.
     */
    internal var reminderActive = false
    /**
     * Only the DEFAULT flag value picks a real action, and the exhaustive when maps each of the
     * three check-in types to its own action built from dataLayer and the details. Any other flag
     * value uses FeatureCheckInAction.
     */
    internal val checkInHandler: AsyncAction<Result<CheckIn>?> =
        if (featureFlagManager.readFeatureFlag<SelfCheckInUiOption>(SelfCheckInUi.INSTANCE) == SelfCheckInUiOption.DEFAULT) {
            val checkInDetails = checkInProgressDetails.checkInDetails
            when (checkInType) {
                CheckInType.ONLINE_CHECK_IN -> CheckInAction(dataLayer, checkInDetails)
                CheckInType.SELF_CHECK_IN -> SelfCheckInAction(dataLayer, checkInDetails)
                CheckInType.WALK_IN_CHECK_IN -> WalkInCheckInAction(dataLayer, checkInDetails)
            }
        } else {
            FeatureCheckInAction()
        }

    /**
     * Collection runs in viewModelScope, so it ends when the view model is cleared. Each emission
     * replaces the whole UI state.
     */
    init {
        // map the internal state to the UI state and publish it
        mutableInternalState
            .map { checkInProgressTransformer.transform(it) }
            .onEach { state.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * Null or unrecognised actions match no branch and are ignored.
     */
    override fun handleEvent(action: Any?) {
        when (action) {
            // A source of type CheckedInSourceBase raises the exit-confirmation flag and emits
            // ShowExitDialogEvent. Any other source navigates straight back with a ReturnToCheckIn
            // in which every field except source is null.
            BackPressed -> {
                val internalState = mutableInternalState.value
                if (internalState.checkInProgressDetails.source is CheckedInSourceBase) {
                    mutableInternalState.value = mutableInternalState.value.copy(
                        showingConfirmExitDialog = true,
                    )
                    sendValue(ShowExitDialogEvent)
                } else {
                    sendValue(
                        ReturnToCheckIn(
                            salon = null,
                            opMods = null,
                            source = internalState.checkInProgressDetails.source,
                            restoreCheckIn = null,
                            salonDetails = null,
                        ),
                    )
                }
            }

            // async starts the refresh action at once. The Deferred is kept so AnimationFinished
            // at STEP_1 can pass it on. Sending this again overwrites the stored reference.
            StartReminders -> {
                val reminder = obroLioPreferences.nextHaircutReminder
                reminderActive = haircutReminderTransformerHelper.isReminderActive(reminder)

                firstReminderJob = viewModelScope.async {
                    SuspendRefreshAction(this@CheckInViewModel2).invoke()
                }
            }

            // Same pattern as StartReminders, using the resume action and the job read at STEP_2.
            StartSecondReminder -> {
                val reminder = obroLioPreferences.nextHaircutReminder
                reminderActive = haircutReminderTransformerHelper.isReminderActive(reminder)

                secondReminderJob = viewModelScope.async {
                    SuspendResumeAction(this@CheckInViewModel2).invoke()
                }
            }

            CloseClicked -> {
                sendValue(CloseAppEvent)
            }

            is Refresh -> {
                // Only clears the exit-dialog flag. update applies the copy atomically to the
                // current value.
                mutableInternalState.update {
                    it.copy(showingConfirmExitDialog = false)
                }
            }

            AnimationFinished -> {
                val internalState = mutableInternalState.value
                when (internalState.checkInProgress) {
                    // The reminder flag is re-read into a local here instead of using the field.
                    // The suspend action runs only while the first job is still active; a null or
                    // already finished job leaves the step unchanged.
                    STEP_1 -> {
                        val reminder = obroLioPreferences.nextHaircutReminder
                        val isReminderActive = haircutReminderTransformerHelper.isReminderActive(reminder)
                        val job = firstReminderJob
                        if (job != null) {
                            if (job.isActive) {
                                viewModelScope.launch {
                                    CheckInSuspendAction(
                                        job,
                                        this@CheckInViewModel2,
                                        isReminderActive
                                    ).invoke()
                                }
                            }
                        }
                    }

                    // Three outcomes: an active job goes to ReturnCheckInSuspendAction, a finished
                    // job does nothing, and a never-started job jumps straight to FINAL_ANIMATION.
                    STEP_2 -> {
                        val job = secondReminderJob
                        if (job != null) {
                            if (job.isActive) {
                                viewModelScope.launch {
                                    ReturnCheckInSuspendAction(job, this@CheckInViewModel2).invoke()
                                }
                            }
                        } else {
                            // no second reminder job was started
                            skipToFinalAnimation()
                        }
                    }

                    FINAL_ANIMATION -> {
                        // no action required
                    }
                }
            }

            is LogCheckedIn -> {
                val readyNextChecked = action.readyNextChecked
                val internalState = mutableInternalState.value
                // readyNextChecked from the action is logged as reminderBannerVisible, while
                // readyNext comes from the stored details' subscribeToReadyNext flag.
                analyticsService.logCheckedIn(
                    guestCount = internalState.checkInProgressDetails.checkInDetails.numberOfGuests,
                    criticalOpMods = internalState.checkInProgressDetails.hasCriticalOpMods,
                    readyNextVisible = internalState.checkInProgressDetails.wasReadyNextVisible,
                    reminderBannerVisible = readyNextChecked,
                    readyNext = internalState.checkInProgressDetails.checkInDetails.subscribeToReadyNext,
                    salon = internalState.checkInProgressDetails.checkInDetails.salon,
                    source = internalState.checkInProgressDetails.source,
                )
            }

            // The two checks below are exclusive. With no result yet, ReturnHomeTestEvent is sent.
            // With a result, a CheckedInSourceBase source returns home carrying that result, and
            // any other source returns to check-in with the entered name, guest count and phone.
            RestoreRequested -> {
                val internalState = mutableInternalState.value
                val source = internalState.checkInProgressDetails.source

                val checkInResult = mutableInternalState.value.checkInResult
                if (checkInResult == null) {
                    sendValue(ReturnHomeTestEvent)
                }
                if (checkInResult != null) {
                    when (source) {
                        is CheckedInSourceBase -> {
                            sendValue(ReturnHomeAction(checkInResult))
                        }

                        else -> {
                            sendValue(
                                internalState.run {
                                    ReturnToCheckIn(
                                        salon = checkInProgressDetails.checkInDetails.salon,
                                        opMods = checkInProgressDetails.opMods,
                                        source = checkInProgressDetails.source,
                                        restoreCheckIn = RestoreCheckIn(
                                            name = checkInProgressDetails.checkInDetails.name,
                                            guestNumber = checkInProgressDetails.checkInDetails.numberOfGuests,
                                            phone = checkInProgressDetails.checkInDetails.phoneNumber,
                                        ),
                                        salonDetails = internalState.checkInProgressDetails.salonDetails,
                                    )
                                }
                            )
                        }
                    }
                }
            }

            // Always returns to check-in with the salon, op mods and salon details, plus the
            // entered name, guest count and phone, whatever the result is.
            RetryRequested -> {
                val internalState = mutableInternalState.value
                sendValue(
                    internalState.run {
                        ReturnToCheckIn(
                            salon = checkInProgressDetails.checkInDetails.salon,
                            opMods = checkInProgressDetails.opMods,
                            source = checkInProgressDetails.source,
                            restoreCheckIn = RestoreCheckIn(
                                name = checkInProgressDetails.checkInDetails.name,
                                guestNumber = checkInProgressDetails.checkInDetails.numberOfGuests,
                                phone = checkInProgressDetails.checkInDetails.phoneNumber,
                            ),
                            salonDetails = checkInProgressDetails.salonDetails,
                        )
                    }
                )
            }
        }
    }

    /**
     * After this, AnimationFinished takes the FINAL_ANIMATION branch, which does nothing.
     */
    internal fun skipToFinalAnimation() {
        mutableInternalState.update {
            it.copy(
                checkInProgress = FINAL_ANIMATION,
            )
        }
    }
}
