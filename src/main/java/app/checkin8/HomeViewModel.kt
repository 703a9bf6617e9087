/*
 * Keeps the home screen's state in one HomeState flow and exposes it mapped to HomeViewState. Data
 * sources (reminder scheduler, check-in, status, profile, sweepstakes opt-in, QualaLio, urgent
 * info, favourites) are turned into events in init and emitted into one shared flow, together with
 * the screen's own events from onEvent and dispatch. A single collector passes each event to
 * handle in order, and handle updates the state with copy, launches work or sends effects. Effects
 * and starting points travel through unlimited channels that each collector receives once.
 * loadHomeSalons replaces the card's salon source whenever the checked-in status changes.
 */
package app.checkin8

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.firebase.AnalyticsService
import app.auth.service.AuthenticationService
import app.checkin.VisitHistory
import app.checkin.ui2.HomeViewState
import app.checkin.ui2.homeViewState
import app.result.DataResult
import app.result.ErrorResult
import app.result.LoadedResult
import app.signup.feature.Nearby
import app.signup.feature.SalonSearchResult as HomeSalons
import com.obrolio.android.core.model.location.LatLong
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.flowOf
import app.data.DataLayer
import app.home.HomeEvent
import app.address.CheckInComposeUtils
import app.review.AppRatingSurveyManager
import app.survey.SurveyType
import app.analytics.source.HomeDetailsSource
import app.signup.feature.CheckedInSalon
import app.signup.feature.RecentlyCheckedIn
import com.obrolio.android.core.model.analytics.SearchSource
import com.obrolio.android.core.model.home.ReminderPeriodType
import com.obrolio.android.core.model.notifications.AppNotificationsSource
import app.qualalio.QualaLioLoader
import app.qualalio.Uninitialized
import app.result.LoadingResult
import app.signup.feature.FavoriteFeature
import app.signup.feature.FavoriteState
import app.signup.feature.UrgentInfo
import com.obrolio.android.core.model.preferences.profile.FavoriteWithState
import com.obrolio.android.core.model.analytics.FavoriteSource
import com.obrolio.android.core.model.home.StartingPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import location.LocationService
import network.connectivity.NetworkConnection
import preferences.ObroLioPreferences
import reminder.HaircutReminderScheduler
import taldavia.TaldaviaRepository

/**
 * Home screen state holder: folds screen events and received data into HomeState, runs the
 * favourite, cancel check-in and haircut reminder actions, and sends one-off effects.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    val dataLayer: DataLayer,
    val obroLioPreferences: ObroLioPreferences,
    val analyticsService: AnalyticsService,
    val locationService: LocationService,
    val authenticationService: AuthenticationService,
    val haircutReminderScheduler: HaircutReminderScheduler,
    val appRatingSurveyManager: AppRatingSurveyManager,
    val taldaviaRepository: TaldaviaRepository,
    val qualaLioLoader: QualaLioLoader,
) : ViewModel() {

    /**
     * Every handler changes this through update with copy, and update retries on contention, so
     * the survey collector's direct writes and event writes keep each other's fields. The reminder
     * starts from the stored preference until the scheduler's flow supplies one, and the salons
     * start as loading.
     */
    val mutableState = MutableStateFlow(
        HomeState(
            alert = null,
            checkInCount = VisitHistory.NEVER_CHECKED_IN,
            checkInResult = null,
            closingSoonState = null,
            displayCheckedInHeader = false,
            favoritesList = emptyList(),
            hasLocationServicesEnabled = false,
            qualaLioState = Uninitialized,
            homeStatus = null,
            homeSalons = LoadingResult(null),
            isInitialized = false,
            isSignedIn = false,
            networkConnection = NetworkConnection.CONNECTED,
            nextHaircutReminder = obroLioPreferences.nextHaircutReminder,
            pendingFavoriteSalon = null,
            showHaircutReminderFeedbackNegativeSurvey = false,
            showHaircutReminderFeedbackPositiveSurvey = false,
            showHaircutReminderSurvey = false,
            showRateAppFeedbackSurvey = false,
            showRateAppSurvey = false,
            taldaviaData = null,
            unreadMessageCount = 0,
            urgentInfo = emptyList(),
            profileResult = null,
        ),
    )

    /**
     * What the home screen shows of the state: its rows and its dialog.
     */
    val state: StateFlow<HomeViewState> =
        mutableState.map(::homeViewState).stateIn(viewModelScope, SharingStarted.Eagerly, homeViewState(mutableState.value))

    /**
     * Cancelled and replaced by each loadHomeSalons call, so only the latest salon source feeds
     * OnHomeSalonResultReceived.
     */
    private var salonsJob: Job? = null

    /**
     * Unlimited capacity means trySend never fails for space, so effects queue until the screen
     * collects them, and receiveAsFlow hands each effect to only one collector.
     */
    private val effectChannel = Channel<Any>(Channel.UNLIMITED)

    /**
     * One-off effects (SalonMessage, SnackbarEvent) for the screen to act on once each.
     */
    val effects: Flow<Any> = effectChannel.receiveAsFlow()

    /**
     * With 64 events waiting, tryEmit returns false and drops the event, while emit from the data
     * flows suspends until there is room.
     */
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    /**
     * Set while a survey waits for a location before it can be shown.
     */
    var isSurveyPending = false

    /**
     * Counts Viewed events received while checked in; it is passed to CheckInViewedTracker and
     * never reset here.
     */
    private var viewCount = 0

    /**
     * All of these collections run in viewModelScope and stop when the view model is cleared.
     */
    init {
        // This is the only collector of events. handle runs one event at a time in emission order,
        // so a handler that suspends holds back the events behind it.
        events.onEach(::handle).launchIn(viewModelScope)
        // Each data source is turned into its event and queued rather than written to the state,
        // so it is applied in order with the screen's events.
        haircutReminderScheduler.stateHolder
            .map { OnNextHaircutReminderReceived(it) }
            .onEach(events::emit)
            .launchIn(viewModelScope)
        // A change between checked in and not checked in reloads the home salons (see
        // OnCheckInResultReceived3).
        dataLayer.checkInDataLayer.observeCheckInFlow()
            .map { OnCheckInResultReceived3(it) }
            .onEach(events::emit)
            .launchIn(viewModelScope)
        dataLayer.checkInDataLayer.observeStatusFlow()
            .map { OnCheckInCountReceived(it) }
            .onEach(events::emit)
            .launchIn(viewModelScope)
        dataLayer.accountDataLayer.profileFlow
            .map { OnProfileResultReceived2(it) }
            .onEach(events::emit)
            .launchIn(viewModelScope)
        // This is the exception: survey visibility is written straight into the state, not queued
        // behind other events.
        appRatingSurveyManager.visibleState
            .onEach { visible -> mutableState.update { it.copy(showRateAppSurvey = visible) } }
            .launchIn(viewModelScope)
        taldaviaRepository.optInState
            .map { TaldaviaStateReceived(it) }
            .onEach(events::emit)
            .launchIn(viewModelScope)
        qualaLioLoader.state
            .map { OnQualaLioStateReceived(it) }
            .onEach(events::emit)
            .launchIn(viewModelScope)
        dataLayer.urgentInfoDataLayer.observeUrgent()
            .map { OnUrgentInfoReceived2(it) }
            .onEach(events::emit)
            .launchIn(viewModelScope)
        dataLayer.accountDataLayer.favoritesFlow
            .map { OnFavoritesStateReceived2(it) }
            .onEach(events::emit)
            .launchIn(viewModelScope)
    }

    /**
     * Runs block in scope with a collector that hands each emitted event to this view model.
     */
    fun dispatch(scope: CoroutineScope, block: suspend FlowCollector<ScreenEvent>.() -> Unit): Job =
        scope.launch { FlowCollector<ScreenEvent> { events.emit(it) }.block() }

    /**
     * Hands an event from the home screen to this view model, in order with the others.
     */
    fun onEvent(event: Any) {
        // tryEmit does not suspend, so non-coroutine screen callbacks can call this.
        events.tryEmit(event)
    }

    private val startingPoints = Channel<StartingPoint>(Channel.UNLIMITED)

    /**
     * The screens the home callbacks chose, for the fragment to open once each.
     */
    val startingPointFlow: Flow<StartingPoint> = startingPoints.receiveAsFlow()

    /**
     * Opens the screen a home callback chose (a tapped salon card's details, through the
     * ShowSalonDetailsAction effect and the screen's showSalonDetails callback).
     */
    fun selectStartingPoint(startingPoint: StartingPoint) {
        // Unlimited capacity, so this succeeds while the channel is open, and each starting point
        // is received once.
        startingPoints.trySend(startingPoint)
    }

    /**
     * Follows the home card's salons: the checked-in salon while checked in, else the salon of the
     * recent check-in, else the salons near the user, each with its wait time; with no location,
     * none (the card offers the search).
     */
    fun loadHomeSalons() {
        // Cancelling first stops an older source, such as nearby salons from before a check-in
        // appeared, from overwriting the new card's results.
        salonsJob?.cancel()
        val checkIn = mutableState.value.checkInResult
        // Location is read only when not checked in and with permission; getLastLocation may give
        // null, which falls through to the empty card.
        val location = if (checkIn == null && locationService.hasLocationPermission()) locationService.getLastLocation() else null
        val recent = if (checkIn == null) obroLioPreferences.recentCheckIn else null
        // The first match wins: checked in, then recent check-in, then nearby, then empty. For
        // example, with no check-in, a stored recent check-in and no location, fetchRecentCheckIn
        // runs with a null position.
        val salons = when {
            // The card uses the first salon returned, or the check-in's own salon when the list is
            // empty.
            checkIn != null -> dataLayer.homeDataLayer.createCheckedInFlow(checkIn)
                .map { result -> result.mapSalons { CheckedInSalon(it.firstOrNull() ?: checkIn.salon, null) } }
            // The salon of the stored recent check-in heads the card, the others found by it below.
            recent != null -> dataLayer.fetchRecentCheckIn(location?.let { LatLong(it.latitude, it.longitude) }, recent.salonNumber)
                .map { result -> result.mapSalons { RecentlyCheckedIn(it.first(), it.drop(1)) } }
            location != null -> dataLayer.homeDataLayer.fetchNearby(location.latitude, location.longitude)
                .map { result -> result.mapSalons { Nearby(it) } }
            else -> flowOf(LoadedResult(Nearby(emptyList())))
        }
        // Each result is queued like any other event, so it cannot overtake events emitted before
        // it.
        salonsJob = salons.onEach { events.emit(OnHomeSalonResultReceived(it)) }.launchIn(viewModelScope)
    }

    /**
     * A loaded result is transformed, an error keeps only its error, and anything else becomes
     * loading with no data; the loaded data is cast to List<Salon> unchecked.
     */
    private fun DataResult<*>.mapSalons(transform: (List<Salon>) -> Any): DataResult<HomeSalons> =
        @Suppress("UNCHECKED_CAST")
        when (this) {
            is LoadedResult -> LoadedResult(transform(data as List<Salon>))
            is ErrorResult -> ErrorResult(null, error)
            else -> LoadingResult(null)
        } as DataResult<HomeSalons>

    fun sendEffect(effect: Any) {
        // Does not suspend, so it can be called from any handler without waiting for the screen.
        effectChannel.trySend(effect)
    }

    /**
     * Reads whether location can be used now and keeps it in the state.
     */
    suspend fun requestLocation() {
        // Reported as enabled only when permission is held and a last location exists; a null
        // location counts as disabled.
        val enabled = locationService.hasLocationPermission() && locationService.getLastLocation() != null
        mutableState.update { it.copy(hasLocationServicesEnabled = enabled) }
    }

    /**
     * The home screen's taps (HomeContent) as this model's own events and effects; the salon on
     * the home card is the checked-in salon, else the recent one.
     */
    private suspend fun handleHomeEvent(event: HomeEvent) {
        // This snapshot is read by the branches below, even though handle calls made from them may
        // change mutableState.
        val state = mutableState.value
        // Nearby salons give no home salon, so favourite, check-in and directions taps do nothing
        // then.
        val homeSalon = (state.homeSalons.data as? CheckedInSalon)?.checkedInSalon
            ?: (state.homeSalons.data as? RecentlyCheckedIn)?.recentSalon
        when (event) {
            HomeEvent.AddToFavoritesClick -> homeSalon?.let { handle(AddToFavoritesClick(it)) }
            // This only raises the dialog; the cancel waits for the dialog's action click.
            HomeEvent.CancelCheckInClick -> mutableState.update { it.copy(alert = CheckInError.CANCEL_CHECK_IN) }
            // The only dialog with an action is the cancel confirmation.
            is HomeEvent.DialogActionClick ->
                if (state.alert == CheckInError.CANCEL_CHECK_IN) handle(ConfirmCancelCheckIn) else handle(DismissCancelCheckIn)
            is HomeEvent.DialogDismiss -> handle(DismissCancelCheckIn)
            // Does nothing while not checked in.
            HomeEvent.ViewWaitListClick -> state.checkInResult?.let {
                sendEffect(ShowWaitList(it.customerName, it.placeInLine, it.waitList))
            }
            HomeEvent.CheckInClick -> homeSalon?.let { sendEffect(ShowCheckIn(it, HomeDetailsSource)) }
            HomeEvent.DirectionsClick -> homeSalon?.let { handle(DirectionsClick(it.primaryAddress)) }
            HomeEvent.FindASalonClick -> sendEffect(ShowSearchMap(SearchSource.MAP_CARD))
            is HomeEvent.MapBannerClick -> sendEffect(ShowSearchMap(SearchSource.MAP_BANNER))
            is HomeEvent.HaircutReminderBannerClick ->
                sendEffect(ShowReminderPeriodBottomSheetAction(ReminderPeriodType.WEEK))
            // Start and Retry reuse the screen lifecycle events: Start becomes Started and Retry
            // becomes Resumed.
            HomeEvent.Start -> handle(ScreenEvent.Started)
            HomeEvent.Retry -> handle(ScreenEvent.Resumed)
            HomeEvent.OpenSheet -> sendEffect(TaldaviaGateEvent())
            // A survey banner's button: a yes to its survey, answered on the screen's activity.
            is HomeEvent.SendAction -> (event.action as? SurveyType)?.let {
                // The activity is found from the event's context; actions that are not a
                // SurveyType are ignored.
                handle(PositiveSurveyClick(CheckInComposeUtils.findActivity(event.context), it))
            }
            // Cards that already carry one of this model's events hand it on.
            is HomeEvent.SalonClick -> when (val cardEvent = event.salon) {
                is CheckInClick -> sendEffect(ShowCheckIn(cardEvent.salon, cardEvent.source))
                is ScreenEvent -> handle(cardEvent)
            }
            else -> Unit
        }
    }

    /**
     * Handles queued events and the screen events that handleHomeEvent passes on; types without a
     * branch are ignored.
     */
    private suspend fun handle(event: Any) {
        when (event) {
            is HomeEvent -> handleHomeEvent(event)
            // Runs in its own coroutine, so the refresh does not hold up the event queue; salons
            // load after the refresher call returns.
            ScreenEvent.Started -> viewModelScope.launch {
                SalonStateRefresher(this@HomeViewModel)(this)
                loadHomeSalons()
            }
            // These three run in this order on the event collector itself.
            ScreenEvent.Resumed -> {
                CheckInStatusUpdater(this).update()
                ViewModelRefreshCoroutine(this).refresh()
                SessionRefreshCoroutine(this).refresh()
            }
            // Counted and tracked only while checked in.
            ScreenEvent.Viewed -> mutableState.value.checkInResult?.let {
                viewCount++
                CheckInViewedTracker(this, it, viewCount).track()
            }
            is AddToFavoritesClick -> when {
                // A signed-out user's salon is kept as pending, and sign-up opens with a favourite
                // feature whose source is CLOSEST.
                !mutableState.value.isSignedIn -> {
                    mutableState.update { it.copy(pendingFavoriteSalon = event.salon) }
                    sendEffect(ShowSignUp(FavoriteFeature(event.salon, FavoriteSource.CLOSEST)))
                }
                // Tapping toggles: a salon that is already a favourite is removed, otherwise it is
                // added.
                dataLayer.isSalonFavorite(event.salon) ->
                    removeFavoriteCoroutine(event.salon.salonNumber, event)
                else -> addFavoriteCoroutine(event.salon)
            }
            // The collector gets the current state as a snapshot.
            ConfirmCancelCheckIn -> CheckInStatusCollector(this, mutableState.value).collect()
            // Closes whatever dialog is shown, not only the cancel confirmation.
            DismissCancelCheckIn -> mutableState.update { it.copy(alert = null) }
            is ReminderPeriodSelect -> {
                // The reminder carries the check-in id, or null when not checked in. The prompt is
                // sent when permission or the haircut channel is off and the prompt was never
                // answered; for example, permission granted but channel off and unanswered sends
                // it.
                haircutReminderScheduler.scheduleReminder(
                    event.number,
                    event.type,
                    mutableState.value.checkInResult?.id,
                )
                // The reminder shows only where the app's notifications may: otherwise the prompt
                // to turn them on is offered, until it has been answered.
                if (!(dataLayer.isNotificationsPermitted() && dataLayer.isHaircutChannelEnabled()) &&
                    !dataLayer.isAppNotificationsHandled(AppNotificationsSource.HAIRCUT_REMINDER)
                ) sendEffect(NotificationsRequestEvent)
            }
            // A yes to rating the app asks Play for its review flow, which opens on the answering
            // screen once the manager's delay has passed; a no offers the feedback survey.
            is PositiveSurveyClick -> if (event.surveyType == SurveyType.RATE_APP) {
                // The survey is hidden, recorded as displayed, the review flow is requested and
                // its delay started before waiting for it.
                mutableState.update { it.copy(showRateAppSurvey = false) }
                appRatingSurveyManager.onSurveyDisplayed()
                appRatingSurveyManager.requestReviewFlow()
                appRatingSurveyManager.launchReviewFlowWithDelay()
                val activity = event.activity
                viewModelScope.launch {
                    // Suspends until pendingState is true; if it never is, the coroutine ends with
                    // viewModelScope, and the review opens on the activity captured above.
                    appRatingSurveyManager.pendingState.first { it }
                    appRatingSurveyManager.launchReviewFlow(activity)
                }
            } else if (event.surveyType == SurveyType.RATE_APP_FEEDBACK) {
                mutableState.update { it.copy(showRateAppFeedbackSurvey = false) }
                // A yes to the feedback survey hides it and opens the feedback form.
                sendEffect(FeedbackFormEvent)
            }
            is NegativeSurveyClick -> when (event.surveyType) {
                SurveyType.RATE_APP -> {
                    appRatingSurveyManager.onSurveyDisplayed()
                    // A no to rating swaps that survey for the feedback survey; a no to feedback
                    // only hides it.
                    mutableState.update { it.copy(showRateAppSurvey = false, showRateAppFeedbackSurvey = true) }
                }
                SurveyType.RATE_APP_FEEDBACK -> mutableState.update { it.copy(showRateAppFeedbackSurvey = false) }
                else -> Unit
            }
            is PhoneNumberClick -> sendEffect(PlacePhoneCall(event.phoneNumber))
            is SalonClick -> sendEffect(ShowSalonDetailsAction(event.index, event.salon, event.source))
            is ImportantInformationClick -> sendEffect(ShowImportantInformation(event.opMods))
            is DirectionsClick -> event.address?.let {
                // For example, "1 Main St, Springfield, IL 62701"; nothing opens when the salon
                // has no address.
                sendEffect(OpenMap("${it.lineOne}, ${it.city}, ${it.stateOrProvince} ${it.postalCode}"))
            }
            is OnNextHaircutReminderReceived ->
                mutableState.update { it.copy(nextHaircutReminder = event.nextHaircutReminder) }
            is OnCheckInCountReceived -> mutableState.update { it.copy(checkInCount = event.checkInCount) }
            is OnCheckInResultReceived3 -> {
                // True only on a move between checked in and not; a new result while already
                // checked in gives false and keeps the salons.
                val checkedInChanged = (mutableState.value.checkInResult == null) != (event.checkInResult == null)
                mutableState.update { it.copy(checkInResult = event.checkInResult) }
                // Reload comes after the update so loadHomeSalons reads the new check-in, and it
                // is skipped until isInitialized is true.
                if (checkedInChanged && mutableState.value.isInitialized) loadHomeSalons()
            }
            is OnNetworkConnectionChanged2 ->
                mutableState.update { it.copy(networkConnection = event.networkConnection) }
            is OnHomeSalonResultReceived -> mutableState.update { it.copy(homeSalons = event.homeSalons) }
            is TaldaviaStateReceived ->
                mutableState.update { it.copy(taldaviaData = event.taldaviaState?.buildTaldaviaData()) }
            is OnProfileResultReceived2 -> mutableState.update {
                // Signed in exactly when a profile is present.
                it.copy(profileResult = event.profileResult, isSignedIn = event.profileResult != null)
            }
            is OnQualaLioStateReceived -> mutableState.update { it.copy(qualaLioState = event.qualaLioState) }
            is OnUrgentInfoReceived2 -> mutableState.update { it.copy(urgentInfo = event.urgentInfoList.filterIsInstance<UrgentInfo>()) }
            // The salons shown as favourites: saved, just added, or being added.
            is OnFavoritesStateReceived2 -> mutableState.update { state ->
                state.copy(favoritesList = event.favoritesState.filterIsInstance<FavoriteWithState>()
                    .filter { it.state != FavoriteState.NOT_FAVORITED && it.state != FavoriteState.UNFAVORITING })
            }
        }
    }
}
