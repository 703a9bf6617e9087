/*
 * Holds a salon check-in in state flows that start from values stored in preferences, and writes
 * every change back to them. submitCheckIn calls the Styleware repository, may register for Ready
 * Next via the subscribeToSalon extension, records a recent visit, may show a survey, and then
 * stores the new status. Fetching, refreshing and cancelling all go through setCheckInStatus,
 * which writes the status to preferences and then pushes it to checkInState. uiStateFlow turns
 * each non-null check-in into a UiCheckIn. Recent visits keep only today's entries, with one entry
 * per salon name.
 */
package app.checkin2

import android.util.Log
import app.result.doOnFailure as onFailure
import app.result.doOnSuccess as onSuccess
import app.checkin.SubscriptionStatus
import app.checkin.VisitHistory
import app.checkin5.CanceledCheckIn
import app.checkin5.CheckIn
import app.checkin5.UiCheckIn
import app.data.contract.CheckInContract
import dispatchers.DispatcherProvider
import featureflags.FeatureFlagManager
import app.mapping.toCheckInStatus
import app.mapping.toRecentVisitList
import app.mapping.toUiCheckIn
import app.network.NetworkService
import preferences.AppPreferences
import app.recent.UiRecentlyVisited
import reminder.HaircutReminderScheduler
import app.result.FailureResult
import app.result.Result
import app.result.Success
import app.result.mapSuccess
import app.review.SurveyService
import app.signup.feature.UrgentInfo
import app.checkin4.StylewareRepository
import app.time.TimeManager
import app.transform.CheckInTransformer
import app.network.ApiService
import com.obrolio.android.core.model.checkinstatus.CheckInStatus
import com.obrolio.android.core.model.preferences.survey.DisplayAppRatingSurvey
import com.obrolio.android.core.model.checkinstatus.ProgressBarAnimationState
import com.obrolio.android.core.model.recentcheckin.RecentVisits
import com.obrolio.android.core.model.recentcheckin.RecentlyVisited
import com.obrolio.android.core.model.webservices.result.Salon
import java.time.Clock
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * Manages check-in state and logic for salon check-ins.
 *
 * Handles:
 * - Check-in submission and status tracking
 * - Salon subscription for check-in notifications
 * - Recent visits tracking and storage
 * - Progress bar refresh logic
 * - Salon close-time countdown
 *
 * Coordinates between the data layers and preferences and transforms check-in
 * data into UI-friendly models.
 *
 * @param checkInTransformer Transforms check-in data between different representations
 * @param clock Clock used for the current date
 * @param dispatchers Coroutine dispatcher configuration (uses IO dispatcher)
 * @param featureFlagManager Feature flags (not used)
 * @param stylewareDataLayer Data layer for Styleware check-in operations
 * @param timeManager Provides the time flow for the close-time countdown
 * @param webServicesDataLayer Data layer for WebServices API calls
 * @param preferences App preferences for storing check-in status and history
 * @param haircutReminderService Haircut reminder service (not used directly)
 * @param surveyService Survey service: a survey put off until the next check-in shows after it
 * @param networkService Network service (not used directly)
 *
 * @see CheckInContract for the public API contract
 * @see CheckInTransformer for check-in data transformations
 */
class CheckInViewModel(
    private val checkInTransformer: CheckInTransformer,
    private val clock: Clock,
    dispatchers: DispatcherProvider,
    featureFlagManager: FeatureFlagManager,
    private val stylewareDataLayer: StylewareRepository,
    private val timeManager: TimeManager,
    private val webServicesDataLayer: ApiService,
    private val preferences: AppPreferences,
    private val haircutReminderService: HaircutReminderScheduler,
    private val surveyService: SurveyService,
    private val networkService: NetworkService,
) : CheckInContract {

    private val checkInStatusState: MutableStateFlow<VisitHistory> =
        MutableStateFlow(preferences.checkInCount)

    /**
     * The starting value is built from the stored checkInStatus, so a new instance shows a
     * check-in that is already stored; it is null when nothing is stored.
     */
    private val checkInState: MutableStateFlow<CheckIn?> =
        MutableStateFlow(
            preferences.checkInStatus?.toUiCheckIn(checkInTransformer, preferences.computerId),
        )

    /**
     * Starts as null, and no code in this class creates a value; refreshAfterDelay only changes a
     * value that already exists.
     */
    private val progressBarState: MutableStateFlow<UrgentInfo?> = MutableStateFlow(null)

    /**
     * Starts from the stored recent visits, or an empty list when none are stored; addRecentVisit
     * keeps it in step with preferences.
     */
    private val recentVisitsState: MutableStateFlow<List<UiRecentlyVisited>> =
        MutableStateFlow(
            preferences.recentVisits?.toRecentVisitList(checkInTransformer) ?: emptyList(),
        )

    private val statusFlow: StateFlow<VisitHistory> = checkInStatusState.asStateFlow()

    private val checkInFlow: StateFlow<CheckIn?> = checkInState.asStateFlow()

    private val progressBarFlow: StateFlow<UrgentInfo?> = progressBarState.asStateFlow()

    /**
     * Because of filterNotNull, a cleared (null) check-in leaves the last transformed value in
     * place, so the value is null only before the first check-in. mapLatest cancels a transform
     * still running when a newer check-in arrives. WhileSubscribed(0) stops collecting as soon as
     * the last subscriber leaves, but the last value is kept.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val uiStateFlow: StateFlow<UiCheckIn?> = checkInFlow
        .filterNotNull()
        .mapLatest { checkIn -> checkInTransformer.transform(checkIn) }
        .stateIn(
            CoroutineScope(dispatchers.io + SupervisorJob()),
            SharingStarted.WhileSubscribed(0),
            null,
        )

    private val recentVisitsFlow: StateFlow<List<UiRecentlyVisited>> = recentVisitsState.asStateFlow()

    override fun observeStatusFlow(): StateFlow<VisitHistory> =
        statusFlow

    override fun observeCheckInFlow(): Flow<CheckIn?> =
        checkInFlow

    override fun observeProgressBar(): Flow<UrgentInfo?> =
        progressBarFlow

    /**
     * The fetched progressBarAnimationState is passed on into the new status. Any success,
     * including a null status, goes to setCheckInStatus, so null clears the stored check-in. A
     * failure is logged and leaves the state as it was; either way the result is returned to the
     * caller.
     */
    override suspend fun subscribeToCheckIn(): Result<CheckInStatus?> =
        stylewareDataLayer.fetchCheckInStatus()
            .mapSuccess { checkIn -> checkIn?.toCheckInStatus(checkInTransformer, checkIn.progressBarAnimationState) }
            .onSuccess { checkInStatus ->
                setCheckInStatus(checkInStatus)
            }
            .onFailure { error ->
                Log.w(TAG, "Failed to fetch check in status: $error")
            }

    /**
     * Returns the value at this moment without observing later changes.
     */
    override fun getCheckInState(): CheckIn? =
        checkInState.value

    /**
     * Reads the repository flow's current value once.
     */
    override fun isStylewareAvailable(): Boolean =
        stylewareDataLayer.checkingInFlow.value

    /** Ready Next is offered where its country's key value turned it on (Canada or the US). */
    override fun isSalonOpen(salon: Salon): Boolean =
        if (salon.primaryAddress?.country == "Canada") preferences.showReadyNextInCanada else preferences.showReadyNextInUsa

    override fun resetCheckingIn() {
        stylewareDataLayer.checkingInState.value = false
    }

    override fun observeUiState(): StateFlow<UiCheckIn?> =
        uiStateFlow

    override fun observeRecentVisits(): StateFlow<List<UiRecentlyVisited>> =
        recentVisitsFlow

    /**
     * Gives a pruned list even when salon is null, because the date filter runs first and the
     * result is always written. For example, stored [A yesterday, B today] plus B gives [B today];
     * plus C it gives [B, C], with the newest entry last.
     */
    override fun addRecentVisit(salon: Salon?) {
        val today = LocalDate.now(clock)
        val newRecentVisits = preferences.recentVisits
            ?.recentlyVisited
            ?.toMutableList()
            ?: mutableListOf()

        // Remove any older visits and re-add current visit.
        newRecentVisits.removeAll { it.date != today }
        if (salon != null) {
            // Entries are matched by salonName, not salonNumber, so two salons with the same name
            // replace each other.
            newRecentVisits.removeAll { it.salonName == salon.salonName }
            newRecentVisits.add(RecentlyVisited(salon.salonNumber, salon.salonName, today))
        }
        val newValue = RecentVisits(recentlyVisited = newRecentVisits.toImmutableList())

        // Preferences are written before the flow, and both hold the same list.
        preferences.recentVisits = newValue
        val uiRecentlyVisited = newValue.toRecentVisitList(checkInTransformer)
        recentVisitsState.value = uiRecentlyVisited
    }

    /**
     * Only a Success runs the steps that follow: subscribing, which may make a network call, then
     * recording the visit, the survey check and storing the status. A failure is returned
     * unchanged. The trailing onFailure logs failures from the repository only, because the
     * subscription result is turned into a status and never fails the check-in.
     */
    override suspend fun submitCheckIn(
        salon: Salon,
        customerName: String,
        phoneNumber: String,
        guestCount: Int,
        subscribeToSalon: Boolean,
    ): Result<CheckIn> = when (
        val result = stylewareDataLayer.checkIn(
            salon = salon,
            customerName = customerName,
            customerPhone = phoneNumber,
            guestCount = guestCount,
        )
    ) {
        is Success -> {
            val checkIn = result.value.subscribeToSalon(phoneNumber, salon, subscribeToSalon)
            addRecentVisit(salon)
            // The preference is not reset here.
            if (preferences.displayAppRatingSurvey == DisplayAppRatingSurvey.DisplayAfterNextCheckIn) {
                surveyService.showSurveyNow()
            }
            // Takes the animation state from the status stored before this check-in, or InLine
            // when none is stored, so a check-in that replaces another keeps its animation state.
            setCheckInStatus(
                checkIn.toCheckInStatus(
                    checkInTransformer,
                    preferences.checkInStatus?.progressBarAnimationState ?: ProgressBarAnimationState.InLine,
                ),
            )
            // The returned check-in carries the readyNextStatus set by subscribeToSalon when
            // subscribing was requested.
            Success(checkIn)
        }
        is FailureResult -> result
    }
        .onFailure { error ->
            Log.w(TAG, "Failed to check in: $error")
        }

    /**
     * Makes no call and returns the receiver unchanged when isEnabled is false. Otherwise it
     * registers the check-in id as a string with the phone number, "CA" for a Canadian address or
     * "US" for any other or missing address, and the salon number. Any result other than Success
     * becomes SUBSCRIBE_FAILURE in the returned copy.
     */
    suspend fun CheckIn.subscribeToSalon(
        phoneNumber: String,
        salon: Salon,
        isEnabled: Boolean,
    ): CheckIn = if (isEnabled) {
        val registerResult = webServicesDataLayer.registerUser(
            id.toString(),
            phoneNumber,
            if (salon.primaryAddress?.country == "Canada") "CA" else "US",
            salon.salonNumber,
        )
        val status = if (registerResult is Success) {
            SubscriptionStatus.SUBSCRIBE_SUCCESS
        } else {
            SubscriptionStatus.SUBSCRIBE_FAILURE
        }
        copy(readyNextStatus = status)
    } else {
        this
    }

    /**
     * Each tick becomes the whole seconds from currentTime until todayCloseTime. For example, a
     * tick 90 seconds before closing emits 90.seconds, and ticks after closing emit negative
     * durations.
     */
    override fun observeCloseTimer(salon: Salon): Flow<Duration?> {
        val todayCloseTime = salon.todayCloseTime
        val todayCloseTimeUtcMillis = salon.todayCloseTimeUtcMillis
        return if (todayCloseTime != null && todayCloseTimeUtcMillis != null) {
            timeManager.getFlowCounterForTimeInLocation(
                todayCloseTimeUtcMillis
            ).map { currentTime ->
                currentTime.until(todayCloseTime, ChronoUnit.SECONDS)
                    .seconds
            }
        } else {
            // If either close value is missing, the flow emits a single null and completes.
            flowOf(null)
        }
    }

    override suspend fun cancelCheckIn(): Result<CanceledCheckIn> =
        stylewareDataLayer.cancelCheckIn()
            .onSuccess {
                // Clears the stored status, resets checkInViewCount and emits null; uiStateFlow
                // still holds its last value. A failure leaves everything as it was.
                setCheckInStatus(null)
            }
            .onFailure { error ->
                Log.w(TAG, "Failed to cancel check in: $error")
            }

    /**
     * Public, so other callers can set or clear the check-in directly. The persisted value and
     * checkInState are always set together, with preferences written first.
     */
    fun setCheckInStatus(status: CheckInStatus?) {
        if (status == null) {
            preferences.checkInViewCount = 0
        }
        preferences.checkInStatus = status
        val uiCheckIn = status?.toUiCheckIn(checkInTransformer, preferences.computerId)
        checkInState.value = uiCheckIn
    }

    /**
     * The status fetched again at once; a null status means the visit is over and clears it.
     */
    override suspend fun refreshCheckIn(): Result<CheckInStatus?> = subscribeToCheckIn()

    /**
     * Marks an existing progress bar value as loading, waits one second and fetches again. The
     * returned result is dropped because subscribeToCheckIn applies the new status itself.
     */
    override suspend fun refreshAfterDelay() {
        val currentProgressBarState = progressBarState.value
        if (currentProgressBarState != null) {
            progressBarState.value = currentProgressBarState.copy(isLoading = true)
        }
        delay(1000)
        subscribeToCheckIn()
    }

    companion object {
        /**
         * The tag used by every Log.w failure message in this class.
         */
        private const val TAG = "CheckInViewModel"
    }
}
