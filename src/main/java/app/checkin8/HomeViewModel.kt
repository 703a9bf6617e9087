package app.checkin8

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.firebase.AnalyticsService
import app.auth.service.AuthenticationService
import app.checkin.VisitHistory
import app.data.DataLayer
import app.qualalio.Uninitialized
import app.result.LoadingResult
import app.signup.feature.FavoriteFeature
import com.obrolio.android.core.model.analytics.FavoriteSource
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
) : ViewModel() {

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

    val state: StateFlow<HomeState> = mutableState.asStateFlow()

    private val effectChannel = Channel<Any>(Channel.UNLIMITED)

    /**
     * One-off effects (SalonMessage, SnackbarEvent) for the screen to act on once each.
     */
    val effects: Flow<Any> = effectChannel.receiveAsFlow()

    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    /**
     * Set while a survey waits for a location before it can be shown.
     */
    var isSurveyPending = false

    private var viewCount = 0

    init {
        events.onEach(::handle).launchIn(viewModelScope)
        haircutReminderScheduler.stateHolder
            .map { OnNextHaircutReminderReceived(it) }
            .onEach(events::emit)
            .launchIn(viewModelScope)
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
        events.tryEmit(event)
    }

    fun sendEffect(effect: Any) {
        effectChannel.trySend(effect)
    }

    /**
     * Reads whether location can be used now and keeps it in the state.
     */
    suspend fun requestLocation() {
        val enabled = locationService.hasLocationPermission() && locationService.getLastLocation() != null
        mutableState.update { it.copy(hasLocationServicesEnabled = enabled) }
    }

    private suspend fun handle(event: Any) {
        when (event) {
            ScreenEvent.Started -> viewModelScope.launch {
                SalonStateRefresher(this@HomeViewModel)(this)
            }
            ScreenEvent.Resumed -> {
                CheckInStatusUpdater(this).update()
                ViewModelRefreshCoroutine(this).refresh()
                SessionRefreshCoroutine(this).refresh()
            }
            ScreenEvent.Viewed -> mutableState.value.checkInResult?.let {
                viewCount++
                CheckInViewedTracker(this, it, viewCount).track()
            }
            is AddToFavoritesClick -> when {
                !mutableState.value.isSignedIn -> {
                    mutableState.update { it.copy(pendingFavoriteSalon = event.salon) }
                    sendEffect(ShowSignUp(FavoriteFeature(event.salon, FavoriteSource.CLOSEST)))
                }
                dataLayer.isSalonFavorite(event.salon) ->
                    removeFavoriteCoroutine(event.salon.salonNumber, event)
                else -> addFavoriteCoroutine(event.salon)
            }
            ConfirmCancelCheckIn -> CheckInStatusCollector(this, mutableState.value).collect()
            DismissCancelCheckIn -> mutableState.update { it.copy(alert = null) }
            is ReminderPeriodSelect -> haircutReminderScheduler.scheduleReminder(
                event.number,
                event.type,
                mutableState.value.checkInResult?.id,
            )
            is PhoneNumberClick -> sendEffect(PlacePhoneCall(event.phoneNumber))
            is SalonClick -> sendEffect(ShowSalonDetailsAction(event.index, event.salon, event.source))
            is ImportantInformationClick -> sendEffect(ShowImportantInformation(event.opMods))
            is DirectionsClick -> event.address?.let {
                sendEffect(OpenMap("${it.lineOne}, ${it.city}, ${it.stateOrProvince} ${it.postalCode}"))
            }
            is OnNextHaircutReminderReceived ->
                mutableState.update { it.copy(nextHaircutReminder = event.nextHaircutReminder) }
            is OnCheckInCountReceived -> mutableState.update { it.copy(checkInCount = event.checkInCount) }
            is OnCheckInResultReceived3 -> mutableState.update { it.copy(checkInResult = event.checkInResult) }
            is OnNetworkConnectionChanged2 ->
                mutableState.update { it.copy(networkConnection = event.networkConnection) }
            is OnHomeSalonResultReceived -> mutableState.update { it.copy(homeSalons = event.homeSalons) }
            is OnProfileResultReceived2 -> mutableState.update {
                it.copy(profileResult = event.profileResult, isSignedIn = event.profileResult != null)
            }
        }
    }
}
