/*
 * Keeps the state of a salon search screen and turns it into view states. It takes map, list,
 * search-bar, location and check-in actions in handleEvent and changes one InternalState flow.
 * Every change to that flow is saved to the SavedStateHandle, paired with the state before it, and
 * passed to SalonSearchTransformer to build each SalonSearchViewState. The Job fields let only one
 * location lookup, type-ahead query, settings check, check-in action and search stream run at a
 * time. Async results come back through sendAction as new actions, so all state changes happen in
 * the two handleEvent overloads.
 */
package app.salon.search

import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.firebase.AnalyticsService
import app.analytics.firebase.FirebaseAnalyticsTracker as DefaultAnalyticsService
import app.analytics.source.SalonTab as AnalyticsScreen
import app.analytics.source.GeometryType
import app.analytics.source.MapViewMode
import app.analytics.source.SortOrder
import analyticsparam.analyticsParam as analyticsValue
import app.result.Success
import app.result.FailureResult
import app.result.LoadedResult
import app.result.LoadingResult
import app.data.DataLayer
import app.checkin5.CheckIn
import app.location.LocationResolver
import app.location.formatAddress
import app.location.checkLocationSettings
import app.location.currentLocationWithAddress
import app.location.reverseGeocode
import app.parcel2.PermissionStatus
import app.location.settings.LocationSettingsCheck
import app.mapping.SalonSearchRepository
import app.mapping.SearchModifiers
import app.util.toLatLng
import network.connectivity.NetworkMonitor
import app.salon.search.map.animationTargetFor
import app.salon.search.map.salonPositions
import app.salon.search.transform.SalonSearchTransformer
import app.salon.search.typeahead.TypeAheadResults
import app.search.SalonFilterType
import app.search.SalonSearchState
import app.search.filter.isVisibleSection
import app.viewmodel.StateViewModel
import app.util.SavedStateStore
import app.util.UuidGenerator
import app.util.nullIfEmpty
import com.google.android.gms.maps.model.LatLng
import com.obrolio.android.core.model.analytics.SearchSource
import com.obrolio.android.core.model.location.LatLong
import com.obrolio.android.core.model.search.SearchSortOrder
import com.obrolio.android.core.model.search.SearchViewType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class SalonSearchViewModel(
    private val analyticsService: AnalyticsService,
    private val dataLayer: DataLayer,
    private val locationService: LocationResolver,
    networkService: NetworkMonitor,
    private val salonSearchService: SalonSearchRepository,
    private val searchTransformer: SalonSearchTransformer,
    private val uuidProvider: UuidGenerator,
    handle: SavedStateHandle
) : StateViewModel(
    SalonSearchViewState.INITIAL
) {
    /**
     * One-shot camera flag read by SalonSearchStateReceived. FILTERED or ANY makes the next loaded
     * result set frame the map, and null leaves the camera where it is. It is reset to null once
     * used.
     */
    private var filterMode: FilterMode? = null

    private val stateStore = SavedStateStore(handle)

    /**
     * The single source of truth for the screen. Every assignment or update here goes through the
     * persist-and-transform pipeline set up at the end of init.
     */
    private val internalState: MutableStateFlow<InternalState>

    /**
     * Guards launchAction. While it is active, further check-in, directions, sort, call and
     * details actions are dropped.
     */
    private var checkInJob: Job
    private var locationJob: Job
    private var pendingJob: Job
    private var searchJob: Job
    private var salonJob: Job

    /**
     * A saved snapshot is restored when one exists. The map-loaded, refresh-snackbar and retrying
     * flags are reset to false, and check-in state, connectivity and urgent info are read fresh
     * instead of being restored.
     */
    init {
        val savedState = stateStore.get(SaveableStateKey) as SaveableInternalState?
        val locationPermissions = getLocationPermissionState()

        val initialState = if (savedState != null) {
            val checkInState = dataLayer.checkInDataLayer.checkInState
            val networkConnection = networkService.currentStatus()
            val urgentInfoList = dataLayer.urgentInfoDataLayer.urgentInfoList

            InternalState(
                analyticsResultsViewState = savedState.analyticsResultsViewState,
                animationTarget = savedState.animationTarget,
                alerts = savedState.alerts,
                checkInState = checkInState,
                currentLocationState = savedState.currentLocationState,
                isMapLoaded = false,
                focusedSalonState = savedState.focusedSalonState,
                isRefreshSnackbarEnabled = false,
                isRetryingLocationLookup = false,
                locationPermissions = locationPermissions,
                networkConnection = networkConnection,
                salonSearchState = savedState.salonSearchState,
                searchConfig = savedState.searchConfig,
                shouldLogSearchResults = savedState.shouldLogSearchResults,
                shouldShowFullScreenError = savedState.shouldShowFullScreenError,
                shouldShowSearchThisAreaButton = savedState.shouldShowSearchThisAreaButton,
                typeAheadState = savedState.typeAheadState,
                urgentInfoList = urgentInfoList
            )
        } else {
            InternalState(
                analyticsResultsViewState = AnalyticsResultsViewState.HYBRID,
                animationTarget = null,
                alerts = emptySet(),
                checkInState = dataLayer.checkInDataLayer.checkInState,
                currentLocationState = Idle,
                isMapLoaded = false,
                focusedSalonState = Unfocused,
                isRefreshSnackbarEnabled = false,
                isRetryingLocationLookup = false,
                locationPermissions = locationPermissions,
                networkConnection = networkService.currentStatus(),
                salonSearchState = SalonSearchState.DEFAULT,
                searchConfig = UninitializedSearchState(uuidProvider.generate()),
                shouldLogSearchResults = false,
                shouldShowFullScreenError = locationPermissions != PermissionStatus.Granted,
                shouldShowSearchThisAreaButton = false,
                typeAheadState = TypeAheadState.EMPTY,
                urgentInfoList = dataLayer.urgentInfoDataLayer.urgentInfoList,
            )
        }

        internalState = MutableStateFlow(initialState)

        // Every job starts already completed, so the first isCompleted or isActive check lets work
        // launch and the first cancel() does nothing.
        checkInJob = Job().apply { complete() }
        locationJob = Job().apply { complete() }
        pendingJob = Job().apply { complete() }
        searchJob = Job().apply { complete() }
        salonJob = Job().apply { complete() }

        // Pushes the current filter and sort to the repository so that a restored state and the
        // search service agree before any search runs.
        salonSearchService.updateModifiers(
            internalState.value.salonSearchState.filterType,
            internalState.value.salonSearchState.sortOrder
        )

        // Connectivity, check-in and urgent-info streams are turned into actions and sent back
        // through sendAction, so they are handled in the same place as UI actions.
        merge(
            networkService.callback.map { ConnectivityRecovered(it) },
            dataLayer.checkInDataLayer.observe().map { CheckInStateChanged(it) },
            dataLayer.urgentInfoDataLayer.observeUrgent().map { UrgentInfoChanged(it) }
        )
            .onEach(::sendAction)
            .launchIn(viewModelScope)

        // Persists the internal state and renders it into view states
        val currentState = internalState.value
        // Each emission is saved before distinctUntilChanged, so even repeated states are
        // persisted. scan is seeded with (start, start), so the first transforms see the starting
        // state as both previous and current. After that, each view state is built from the
        // previous and current state.
        internalState
            .onEach { state -> stateStore.set(SaveableInternalState(state), SaveableStateKey) }
            .distinctUntilChanged()
            .scan(currentState to currentState) { (_, previous), current -> previous to current }
            .map { (previous, current) -> searchTransformer.transform(previous, current) }
            .onEach { viewState -> setState(viewState) }
            .launchIn(viewModelScope)
    }

    // region Event Handling
    override fun handleEvent(action: Any?) {
        // Most branches only change internalState; screen work goes out through emitEvent and
        // async work comes back as actions. SearchResult actions are passed to the overload below.
        when (action) {
            is AppResumed -> {
                // Re-reads permission and services on resume, because the user may have changed
                // them in system settings. Once access is granted, the pending settings alert is
                // dropped.
                updateLocationState(getLocationPermissionState())
                if (internalState.value.locationPermissions == PermissionStatus.Granted) {
                    internalState.value = internalState.value.copy(
                        alerts = internalState.value.alerts - TitledState.PERMISSION_SETTINGS
                    )
                }
            }

            is CheckInClicked -> launchAction(action)
            is CheckInProgress -> launchAction(action)
            is CheckInUiState -> launchAction(action)
            is DirectionsClicked -> launchAction(action)
            is SortOrderClicked -> launchAction(action)

            is CurrentLocationSearchRequested -> {
                // Stops the running search and type-ahead, clears the filter and sets sort to
                // DISTANCE. The state is then reset to a new uninitialized config.
                // updateLocationState then starts a location lookup if access is granted, and the
                // resulting LocationReceived starts a nearby search because the config is
                // uninitialized.
                searchJob.cancel()
                salonJob.cancel()
                salonSearchService.updateModifiers(null, SearchSortOrder.DISTANCE)

                internalState.value = internalState.value.copy(
                    focusedSalonState = Unfocused,
                    salonSearchState = SalonSearchState.DEFAULT,
                    searchConfig = UninitializedSearchState(uuidProvider.generate()),
                    shouldShowFullScreenError = true,
                    shouldShowSearchThisAreaButton = false,
                    typeAheadState = TypeAheadState.EMPTY
                )

                val locationPermissionState = getLocationPermissionState()
                emitEvent(
                    if (locationPermissionState != PermissionStatus.Granted) ShowLocationUnavailable else HideSearchInput
                )
                updateLocationState(locationPermissionState)
            }

            is CustomSearchTermSelected -> {
                // Closes the type-ahead and forces a new term search with a fresh search id, even
                // if the term matches the current config.
                salonJob.cancel()
                emitEvent(HideSearchInput)
                internalState.value = internalState.value.copy(
                    shouldShowFullScreenError = true,
                    typeAheadState = TypeAheadState.EMPTY
                )
                searchTerm(CustomTermSearchConfig(uuidProvider.generate(), action.term), true)
            }

            is AnalyticsEventHolder -> {
                // Hides the full-screen error, leaving the rest of the state as it is.
                internalState.value = internalState.value.copy(shouldShowFullScreenError = false)
            }

            is CheckInCancelRequest -> {
                cancelCheckIn()
            }

            is CheckInErrorEvent -> internalState.value = internalState.value.copy(
                alerts = internalState.value.alerts - TitledState.CANCEL_CHECK_IN_ERROR
            )
            is CheckInDownEvent -> internalState.value = internalState.value.copy(
                alerts = internalState.value.alerts - TitledState.CHECK_IN_DOWN
            )
            is IcsNetCheckInEvent -> internalState.value = internalState.value.copy(
                alerts = internalState.value.alerts - TitledState.ICS_NET_CHECK_IN
            )
            is PermissionSettingsEvent -> internalState.value = internalState.value.copy(
                alerts = internalState.value.alerts - TitledState.PERMISSION_SETTINGS
            )

            is FocusedSalonEvent -> {
                // Focusing a salon without location permission asks the screen to request it. The
                // focus state itself is not changed here.
                if (internalState.value.locationPermissions == PermissionStatus.PermissionsMissingOrDenied) {
                    emitEvent(RequestLocationPermission)
                }
            }

            is ResultEvent -> {
                // Runs only one settings check at a time; the result comes back as
                // LocationSettingsResult.
                if (pendingJob.isCompleted) {
                    pendingJob = launchSafely(viewModelScope) {
                        sendAction(LocationSettingsResult(locationService.checkLocationSettings()))
                    }
                }
            }

            is FilterClicked -> {
                val previousFilterType = internalState.value.salonSearchState.filterType
                // Clicking the active filter again clears it. For example, with OPEN_NOW active,
                // clicking OPEN_NOW gives null, and clicking another type selects that type.
                val filterType = action.filterType.takeIf { previousFilterType != action.filterType }

                // Camera framing is armed only when the new or the old filter is a visible
                // section. FILTERED is used when a filter is now set and ANY when it was cleared.
                val visibleFilterSelectionUpdated = (filterType?.isVisibleSection() == true) || ((previousFilterType?.isVisibleSection() == true))

                filterMode = if (visibleFilterSelectionUpdated) {
                    filterType?.let { FilterMode.FILTERED } ?: FilterMode.ANY
                } else {
                    null
                }

                // Only the repository modifiers change here. The filter in salonSearchState
                // follows when the search stream emits a new state.
                salonSearchService.modifiers.update { SearchModifiers(filterType, it.sortOrder) }
            }

            is ToggleChanged -> launchAction(action)

            is SearchRegionClicked -> {
                // Drops the check-in alert before opening the check-in screen, so the alert does
                // not show again on return.
                internalState.value = internalState.value.copy(
                    alerts = internalState.value.alerts - TitledState.ICS_NET_CHECK_IN
                )
                emitEvent(OpenIcsNetCheckIn)
            }

            is LocationPermissionResult -> {
                // A permanent denial cannot be fixed by asking again. The settings alert is added
                // and the permission is marked denied without querying the system.
                if (action.isPermanentlyDenied) {
                    internalState.value = internalState.value.copy(
                        alerts = internalState.value.alerts + TitledState.PERMISSION_SETTINGS,
                        locationPermissions = PermissionStatus.PermissionsMissingOrDenied
                    )
                } else {
                    updateLocationState(getLocationPermissionState())
                }
            }

            is LocationStatusRefreshRequested -> updateLocationState(getLocationPermissionState())

            is LocationSettingsResult -> {
                // Unresolvable settings errors become an alert, and resolvable ones go to the
                // screen to show the system dialog. Satisfied settings re-run the lookup.
                when (val result = action.result) {
                    is LocationSettingsCheck.Unresolvable -> {
                        Jd.a_2.a.q(result.error, "Non-resolvable location Settings Error")
                        internalState.value = internalState.value.copy(
                            alerts = internalState.value.alerts + TitledState.LOCATION_SETTINGS_ERROR
                        )
                    }
                    is LocationSettingsCheck.Resolvable -> emitEvent(ResolveLocationSettings(result))
                    LocationSettingsCheck.Satisfied -> updateLocationState(getLocationPermissionState())
                }
            }

            is RetryLocationLookup -> {
                // The retrying flag is cleared again by LocationReceived or ConnectivityFailure.
                internalState.value = internalState.value.copy(isRetryingLocationLookup = true)
                updateLocationState(getLocationPermissionState())
            }

            is MapMoved -> internalState.value = internalState.value.copy(shouldShowSearchThisAreaButton = true)
            is MapZoomed -> internalState.value = internalState.value.copy(shouldShowSearchThisAreaButton = true)

            is ConnectivityRecovered -> {
                internalState.value = internalState.value.copy(networkConnection = action.connection)
            }

            is SearchBarClicked -> emitEvent(OpenSearch)

            is SalonMarkerClicked -> {
                // Markers change focus only while some focus is already set, which means the
                // focused-map view. With Unfocused the click is ignored.
                if (internalState.value.focusedSalonState != Unfocused) {
                    val focusedSalonState = SalonFocused2(action.salonNumber)
                    internalState.update {
                        it.copy(
                            animationTarget = getSelectionFor(action.salonNumber),
                            focusedSalonState = focusedSalonState
                        )
                    }
                }
            }

            is MapLoaded -> {
                // The map-loaded flag is stored first. If a salon was focused before the map could
                // animate, its animation target is computed now, because getSelectionFor returned
                // None while the map was not loaded.
                val state = internalState.value
                internalState.value = state.copy(isMapLoaded = action.isLoaded)
                val focusedSalonState = state.focusedSalonState
                if (focusedSalonState is SalonFocused2 && state.animationTarget == AnimationTarget.None) {
                    internalState.update {
                        it.copy(
                            animationTarget = animationTargetFor(
                                internalState.value.salonSearchState,
                                focusedSalonState.salonNumber
                            )
                        )
                    }
                }
            }

            is FocusedSalonChanged -> {
                val salonNumber = action.salonNumber
                // A null salon number clears the focus. A number focuses that salon and animates
                // to it, if the map is loaded.
                val focusedSalonState = if (salonNumber != null) {
                    SalonFocused2(salonNumber)
                } else {
                    Unfocused
                }
                internalState.value = internalState.value.copy(focusedSalonState = focusedSalonState)
                if (focusedSalonState is SalonFocused2) {
                    internalState.update { it.copy(animationTarget = getSelectionFor(focusedSalonState.salonNumber)) }
                }
            }

            is SalonDetailsClicked -> launchAction(action)

            is TypeAheadQueryChanged -> {
                // For example, "ab" is too short, so the running request is cancelled and empty
                // loaded results are shown at once. "abc" keeps the old results in a loading state
                // while a new request runs. A repeated query does nothing.
                val isSameQuery = action.query == internalState.value.typeAheadState.query
                val query = action.query
                val isQueryTooShort = query.length < 3

                if (!isSameQuery && isQueryTooShort) {
                    salonJob.cancel()
                    internalState.value = internalState.value.copy(
                        typeAheadState = TypeAheadState(LoadedResult(TypeAheadResults(emptyList())), query)
                    )
                } else if (!isSameQuery) {
                    val state = internalState.value
                    val previousResults = internalState.value.typeAheadState.results.valueOrNull()
                    internalState.value = state.copy(
                        typeAheadState = TypeAheadState(LoadingResult(previousResults), query)
                    )
                    salonJob.cancel()
                    // A query of three or more spaces is blank, so it resets to the empty state
                    // instead of querying.
                    if (internalState.value.typeAheadState.query.isBlank()) {
                        internalState.value = internalState.value.copy(typeAheadState = TypeAheadState.EMPTY)
                    } else {
                        // The query is read when the coroutine starts. Results come back as
                        // TypeAheadResultsReceived and are shown under whatever query is current
                        // at that time.
                        salonJob = viewModelScope.launch {
                            val results = salonSearchService.typeAhead(internalState.value.typeAheadState.query)
                            sendAction(TypeAheadResultsReceived(results))
                        }
                    }
                }
            }

            is SearchThisAreaClicked -> {
                val currentFilterType = internalState.value.salonSearchState.filterType
                // An area search keeps only the OPEN_NOW filter and drops any other filter. For
                // example, OPEN_NOW stays and another type becomes null.
                val filterType = if (currentFilterType != null && currentFilterType == SalonFilterType.OPEN_NOW) {
                    currentFilterType
                } else {
                    null
                }
                salonSearchService.modifiers.update { SearchModifiers(filterType, it.sortOrder) }
                // Always forced, so a new area with a fresh search id is searched even if the
                // bounds repeat.
                searchRect(MapAreaSearchConfig(action.bounds, uuidProvider.generate()), true)
            }

            is RefreshRequested -> {
                // The snackbar flag is cleared by the next SalonSearchStateReceived.
                internalState.value = internalState.value.copy(isRefreshSnackbarEnabled = true)
                viewModelScope.launch {
                    salonSearchService.refresh()
                }
            }

            is CallSalonClicked -> launchAction(action)

            is SortOrderChanged -> {
                val sortOrder = action.searchSortOrder
                salonSearchService.modifiers.update { SearchModifiers(it.filterType, sortOrder) }
                // Tracking reads the sort from salonSearchState, so the value logged here may be
                // the one from before this change.
                trackSearchResults()
            }

            is PlaceSelected -> {
                salonJob.cancel()
                emitEvent(HideSearchInput)
                internalState.value = internalState.value.copy(
                    shouldShowFullScreenError = true,
                    typeAheadState = TypeAheadState.EMPTY
                )
                // Same flow as a custom term: close the input and force a search around the picked
                // place.
                searchTerm(PlaceSearchConfig(action.latLong, uuidProvider.generate(), action.name), true)
            }

            is ArgumentsReceived -> {
                val arguments = action.arguments
                if (arguments != null) {
                    // Every argument is copied into the saved state, so keys such as "viewType"
                    // and "source" can be read later, including after the process is recreated.
                    val keys = arguments.keySet()
                    if (keys != null) {
                        for (key in keys) {
                            stateStore.set(arguments.get(key), key)
                        }
                    }
                }
                // A missing viewType counts as LIST; only SEARCH focuses the search input.
                val viewType = stateStore.get("viewType") as SearchViewType?
                if ((viewType ?: SearchViewType.LIST) == SearchViewType.SEARCH) {
                    emitEvent(FocusSearchInput)
                }
            }

            is ResultsViewChanged -> {
                // Analytics are logged only when the view mode really changes.
                if (internalState.value.analyticsResultsViewState != action.viewState) {
                    internalState.value = internalState.value.copy(analyticsResultsViewState = action.viewState)
                    trackSearchResults()
                }
            }

            is ScreenStarted -> {
                // Resumes without forcing (isUpdated false). If results are already loaded,
                // fetchSalons re-observes those salons instead of searching again. Nothing happens
                // while a search stream is still running.
                if (!searchJob.isActive) {
                    when (val searchConfig = internalState.value.searchConfig) {
                        is SearchRequest -> {
                            // A nearby search needs a fresh permission check, because access may
                            // have been withdrawn while the screen was stopped.
                            val locationPermissions = getLocationPermissionState()
                            internalState.value = internalState.value.copy(locationPermissions = locationPermissions)
                            if (locationPermissions == PermissionStatus.Granted) {
                                searchNearby(searchConfig, false)
                            }
                        }
                        is RectSearchConfig -> searchRect(searchConfig, false)
                        is UninitializedSearchState -> updateLocationState(getLocationPermissionState())
                        is TermSearchConfig -> searchTerm(searchConfig, false)
                    }
                }
            }

            is ScreenVisibilityChanged -> {
                // Hiding the screen stops the search stream, and ScreenStarted restarts it.
                if (!action.isVisible) {
                    searchJob.cancel()
                }
            }

            is SearchResult -> handleEvent(action)
        }
    }

    /**
     * Drops the action if the previous one is still running. The transformer builds the screen
     * event from the state at launch time and may return none.
     */
    fun launchAction(action: SearchEvent) {
        if (checkInJob.isActive) return

        checkInJob = viewModelScope.launch {
            searchTransformer.eventFor(action, internalState.value)?.let { emitEvent(it) }
        }
    }

    /**
     * Returns AnimationTarget.None until the map is loaded. MapLoaded later fills in the target
     * for the focused salon.
     */
    fun getSelectionFor(id: String): AnimationTarget {
        return if (internalState.value.isMapLoaded) {
            animationTargetFor(internalState.value.salonSearchState, id)
        } else {
            AnimationTarget.None
        }
    }
    // endregion

    // region Permissions & Location
    fun getLocationPermissionState(): PermissionStatus {
        // Throws IllegalArgumentException with this message if the system has no LocationManager.
        val locationManager = requireNotNull(
            ContextCompat.getSystemService(locationService.context, LocationManager::class.java)
        ) { "LocationManager is null" }

        // Services are checked first. For example, with location turned off and permission
        // missing, the result is ServicesMissing and not PermissionsMissingOrDenied.
        return when {
            !LocationManagerCompat.isLocationEnabled(locationManager) -> PermissionStatus.ServicesMissing
            !locationService.hasLocationPermission -> PermissionStatus.PermissionsMissingOrDenied
            else -> PermissionStatus.Granted
        }
    }

    /**
     * Only removes the CANCEL_CHECK_IN alert from the set; no other state changes.
     */
    fun cancelCheckIn() {
        internalState.value = internalState.value.copy(
            alerts = internalState.value.alerts - TitledState.CANCEL_CHECK_IN
        )
    }

    /**
     * Handles results produced by the view model's own coroutines and streams, which arrive
     * through sendAction.
     */
    fun handleEvent(action: SearchResult) {
        when (action) {
            is CancelCheckInResult -> {
                when (val result = action.result) {
                    is Success<*> -> {
                        // Assumes a successful cancel result carries a CheckIn and that the
                        // analytics service is the Firebase tracker; either cast throws otherwise.
                        val checkIn = result.value as CheckIn
                        emitEvent(CheckInCancelled)
                        (analyticsService as DefaultAnalyticsService).trackCheckInCancelled(
                            checkIn.id,
                            checkIn.salonNumber,
                            action.origin,
                            AnalyticsScreen.MAP_FOCUSED
                        )
                    }
                    is FailureResult -> {
                        // A failed cancel adds an alert that CheckInErrorEvent removes later.
                        internalState.value = internalState.value.copy(
                            alerts = internalState.value.alerts + TitledState.CANCEL_CHECK_IN_ERROR
                        )
                    }
                }
            }

            is CheckInStateChanged -> {
                internalState.value = internalState.value.copy(checkInState = action.checkInState)
            }

            is LocationReceived -> {
                val locationWithAddress = action.locationWithAddress
                // The fix is stored as a KnownLocation, and the retrying flag is cleared.
                val latLong = LatLong(locationWithAddress.location.latitude, locationWithAddress.location.longitude)
                internalState.value = internalState.value.copy(
                    currentLocationState = KnownLocation(latLong),
                    isRetryingLocationLookup = false
                )

                // Only the first fix for a new, uninitialized config starts a search. Later fixes
                // just update the known location.
                if (internalState.value.searchConfig is UninitializedSearchState) {
                    val name = locationWithAddress.address.formatAddress()
                    searchNearby(SearchRequest(latLong, name, uuidProvider.generate()), true)
                }
            }

            is ConnectivityFailure -> internalState.value = internalState.value.copy(
                currentLocationState = LocationUnavailable,
                isRetryingLocationLookup = false,
                shouldShowFullScreenError = true
            )

            is RectSearchAddressReceived -> {
                val state = internalState.value
                val name = action.locationWithAddress.address.formatAddress()
                val searchConfig = action.searchConfig
                // Keeps the bounds and search id, so the search stays the same and only gains a
                // readable name.
                internalState.value = state.copy(
                    searchConfig = AddressedMapAreaSearchConfig(name, searchConfig.bounds, searchConfig.searchId)
                )
            }

            is RetrySearch -> {
                // Retry always forces the search. With no config yet, it restarts the location
                // lookup instead.
                when (val searchConfig = internalState.value.searchConfig) {
                    is SearchRequest -> searchNearby(searchConfig, true)
                    is UninitializedSearchState -> updateLocationState(getLocationPermissionState())
                    is RectSearchConfig -> searchRect(searchConfig, true)
                    is TermSearchConfig -> searchTerm(searchConfig, true)
                }
            }

            is SalonSearchStateReceived -> {
                val state = internalState.value
                val results = action.salonSearchState.results
                val focusedSalonState = state.focusedSalonState
                val isResultsPending = com.bumptech.glide.d_2.T(results)
                // While isResultsPending is true the old focus is kept unchanged. Otherwise focus
                // starts as Unfocused and is chosen below.
                var newFocusedSalonState: FocusedSalonState = if (isResultsPending) focusedSalonState else Unfocused

                // Keep the focused salon if it is still in the results, else fall back to the first one
                if (!isResultsPending) {
                    // For example, with salon "12" focused and results [7, 12], focus stays on 12.
                    // With [7, 9] it moves to 7, and with an empty list it becomes Unfocused.
                    // NoSelection picks the first salon, stays NoSelection while results have no
                    // value, and becomes Unfocused on an empty list.
                    when (focusedSalonState) {
                        is SalonFocused2 -> {
                            val matchingSalon = results.valueOrNull()
                                ?.firstOrNull { it.salon.salonNumber == focusedSalonState.salonNumber }
                            if (matchingSalon != null) {
                                newFocusedSalonState = SalonFocused2(matchingSalon.salon.salonNumber)
                            } else {
                                val salonNumber = results.valueOrNull()?.firstOrNull()?.salon?.salonNumber
                                if (salonNumber != null) {
                                    newFocusedSalonState = SalonFocused2(salonNumber)
                                }
                            }
                        }
                        NoSelection -> {
                            val salons = results.valueOrNull()
                            if (salons != null) {
                                val salonNumber = salons.firstOrNull()?.salon?.salonNumber
                                if (salonNumber != null) {
                                    newFocusedSalonState = SalonFocused2(salonNumber)
                                }
                            } else {
                                newFocusedSalonState = NoSelection
                            }
                        }
                        Unfocused -> Unit
                    }
                }

                // The refresh snackbar is hidden by any new result, whether it came from a refresh
                // or not.
                internalState.value = state.copy(
                    focusedSalonState = newFocusedSalonState,
                    isRefreshSnackbarEnabled = false,
                    salonSearchState = action.salonSearchState
                )

                val salonSearchState = action.salonSearchState
                // Logs once per search. shouldLogSearchResults is set by the search methods, read
                // from the state before this update, and cleared after logging.
                if (salonSearchState.salonsForAnalytics != null && state.shouldLogSearchResults) {
                    trackSearchResults()
                    internalState.value = internalState.value.copy(shouldLogSearchResults = false)
                }

                val mode = filterMode
                val filterType = salonSearchState.filterType
                // && binds tighter than ||, so this reads (FILTERED and a filter is set) or ANY,
                // and the results must be loaded. For example, FILTERED with a null filter does
                // not move the camera.
                if ((mode == FilterMode.FILTERED && filterType != null || mode == FilterMode.ANY) && results is LoadedResult) {
                    val currentLocationState = state.currentLocationState
                    val focusedState = state.focusedSalonState
                    val searchConfig = state.searchConfig

                    // A visible filter frames every result. Otherwise the framing follows the
                    // search kind: nearby falls back to the user's location, a place falls back to
                    // its own point, and an uninitialized config gives no target.
                    val positions: List<LatLng>? = if (filterType != null && filterType.isVisibleSection()) {
                        nullIfEmpty<List<app.search.SalonWithFavorite>>(salonSearchState.results.valueOrNull())?.map { salonWithStatus ->
                            LatLng(salonWithStatus.salon.latitude, salonWithStatus.salon.longitude)
                        }
                    } else {
                        when (searchConfig) {
                            is SearchRequest -> salonPositions(salonSearchState)
                                ?: currentLocationState.latLong?.let { listOf(it.toLatLng()) }
                            is PlaceSearchConfig -> salonPositions(salonSearchState)
                                ?: listOf(searchConfig.latLong.toLatLng())
                            is CustomTermSearchConfig -> salonPositions(salonSearchState)
                            is RectSearchConfig -> salonPositions(salonSearchState)
                            else -> null
                        }
                    }

                    val isFocused = focusedState is SalonFocused2
                    // With no positions the target is null, so the camera is not moved.
                    val animationTarget = if (positions != null) AnimationTarget.Bounds(positions, isFocused) else null
                    internalState.update { it.copy(animationTarget = animationTarget) }
                    // Consumed, so later updates of the same search do not move the camera again.
                    filterMode = null
                }
            }

            is TypeAheadResultsReceived -> {
                val state = internalState.value
                val query = internalState.value.typeAheadState.query
                // The results are stored under the query current now, which may be newer than the
                // one they were fetched for.
                internalState.value = state.copy(typeAheadState = TypeAheadState(action.results, query))
            }

            is UrgentInfoChanged -> {
                internalState.value = internalState.value.copy(urgentInfoList = action.urgentInfoList)
            }
        }
    }

    fun updateLocationState(state: PermissionStatus) {
        // Starts a lookup only if access is granted and no lookup is running. A null result
        // becomes ConnectivityFailure. The permission is stored in every case.
        if (state == PermissionStatus.Granted && locationJob.isCompleted) {
            locationJob = viewModelScope.launch {
                val locationWithAddress = locationService.currentLocationWithAddress()
                sendAction(if (locationWithAddress != null) LocationReceived(locationWithAddress) else ConnectivityFailure)
            }
        }

        internalState.value = internalState.value.copy(locationPermissions = state)
    }
    // endregion

    // region Analytics
    fun trackSearchResults() {
        val state = internalState.value
        val salonSearchState = state.salonSearchState
        val salons = salonSearchState.salonsForAnalytics

        // Nothing is logged until results are loaded.
        if (salonSearchState.results !is LoadedResult) return

        // The count is 0 when no salons are available for analytics.
        val numOfSalons = salons?.size ?: 0
        val isLoggedIn = dataLayer.accountDataLayer.isSignedIn
        val salonDistances = salons?.mapNotNull { it.distance?.value }
        // The average of the known distances, or null when none are known. For example, 1.2 and
        // 2.9 average 2.05, which is logged as 2.
        val averageSalonDistance = nullIfEmpty(salonDistances)?.average()

        val searchMethod: GeometryType = when (state.searchConfig) {
            is PointSearchConfig -> GeometryType.POINT
            is RectSearchConfig -> GeometryType.RECT
            is TermSearchConfig -> GeometryType.TERM
        }

        val sort = when (salonSearchState.sortOrder) {
            SearchSortOrder.DISTANCE -> SortOrder.DISTANCE
            SearchSortOrder.ESTIMATED_WAIT_TIME -> SortOrder.WAIT_TIME
        }

        // The source comes from the arguments saved in ArgumentsReceived and defaults to
        // NAVIGATION.
        val source = stateStore.get("source") as SearchSource? ?: SearchSource.NAVIGATION

        val view = when (state.analyticsResultsViewState) {
            AnalyticsResultsViewState.FOCUSED_STATE -> MapViewMode.FOCUSED_MAP
            AnalyticsResultsViewState.FULL_LIST -> MapViewMode.LIST
            AnalyticsResultsViewState.FULL_MAP -> MapViewMode.EXPANDED_MAP
            AnalyticsResultsViewState.HYBRID -> MapViewMode.MAP
        }

        (analyticsService as DefaultAnalyticsService).logEvent(
            "searched_salons",
            mapOf(
                "authenticated" to analyticsValue(if (isLoggedIn) "True" else "False"),
                "count" to analyticsValue(numOfSalons),
                "median_salon_distance" to analyticsValue(averageSalonDistance?.roundToInt()),
                "origin" to analyticsValue(source.value),
                "search_method" to analyticsValue(searchMethod.value),
                "sort" to analyticsValue(sort.value),
                "source" to analyticsValue(source.value),
                "view" to analyticsValue(view.value)
            )
        )
    }
    // endregion

    // region Search
    fun searchNearby(selection: SearchRequest, isUpdated: Boolean) {
        // State is reset only for a new config or a forced search. Sort is set to DISTANCE and the
        // filter is kept, and ANY arms camera framing for the results.
        if (isUpdated || selection != internalState.value.searchConfig) {
            val sortOrder = SearchSortOrder.DISTANCE
            salonSearchService.modifiers.update { SearchModifiers(it.filterType, sortOrder) }

            internalState.value = internalState.value.copy(
                animationTarget = null,
                focusedSalonState = Unfocused,
                salonSearchState = SalonSearchState.DEFAULT,
                searchConfig = selection,
                shouldLogSearchResults = true,
                shouldShowSearchThisAreaButton = false,
                typeAheadState = TypeAheadState.EMPTY
            )

            filterMode = FilterMode.ANY
        }

        // Always called, so an unchanged config still restarts its stream, re-observing the shown
        // salons when not forced.
        fetchSalons({ salonSearchService.searchNearby(selection) }, isUpdated)
    }

    /**
     * An area search keeps the focused-map mode: NoSelection makes the next results focus their
     * first salon.
     */
    fun searchRect(selection: RectSearchConfig, isUpdated: Boolean) {
        val isSameSelection = internalState.value.searchConfig == selection
        if (isUpdated || !isSameSelection) {
            val focusedSalonState = if (internalState.value.focusedSalonState != Unfocused) {
                NoSelection
            } else {
                Unfocused
            }
            internalState.value = internalState.value.copy(
                focusedSalonState = focusedSalonState,
                salonSearchState = SalonSearchState.DEFAULT,
                searchConfig = selection,
                shouldLogSearchResults = true,
                shouldShowFullScreenError = true,
                shouldShowSearchThisAreaButton = false
            )

            // The user already chose this area on the map, so the camera is not moved to frame the
            // results.
            filterMode = null
        }

        // The address lookup below is not kept in any job field, so fetchSalons' cancel does not
        // stop it. Its name is applied only if it finishes.
        fetchSalons({ salonSearchService.searchRect(selection) }, isUpdated)

        if (selection is MapAreaSearchConfig) {
            // Resolves an address for the searched map area
            launchSafely(viewModelScope) {
                val locationWithAddress = locationService.reverseGeocode(selection.bounds)
                if (locationWithAddress != null) {
                    sendAction(RectSearchAddressReceived(locationWithAddress, selection))
                }
            }
        }
    }

    /**
     * Clears the filter and sets sort to DISTANCE before the term search, so earlier modifiers do
     * not narrow the term results.
     */
    fun searchTerm(selection: TermSearchConfig, isUpdated: Boolean) {
        val isSameSelection = selection == internalState.value.searchConfig
        if (isUpdated || !isSameSelection) {
            salonSearchService.updateModifiers(null, SearchSortOrder.DISTANCE)

            internalState.value = internalState.value.copy(
                animationTarget = null,
                focusedSalonState = Unfocused,
                salonSearchState = SalonSearchState.DEFAULT,
                searchConfig = selection,
                shouldLogSearchResults = true,
                shouldShowSearchThisAreaButton = false
            )

            filterMode = FilterMode.ANY
        }

        fetchSalons({ salonSearchService.searchTerm(selection) }, isUpdated)
    }

    fun fetchSalons(flow: () -> Flow<SalonSearchState>, updated: Boolean) {
        // Only one search stream feeds SalonSearchStateReceived at a time.
        searchJob.cancel()

        // Null while results have no value. In that case the full search runs even when not
        // forced.
        val filteredSalons = internalState.value.salonSearchState.results.valueOrNull()

        // Without a forced update, the salons already shown are refreshed instead of searching again
        val salonSearchStates = if (!updated && filteredSalons != null) {
            salonSearchService.observeSalons(filteredSalons.map { it.salon })
        } else {
            flow()
        }

        // Every emitted search state becomes a SalonSearchStateReceived action until the job is
        // cancelled.
        searchJob = salonSearchStates
            .map { SalonSearchStateReceived(it) }
            .onEach(::sendAction)
            .launchIn(viewModelScope)
    }
    // endregion

    // The base's channels under the names this view model uses: actions come in to handleEvent,
    // events go out to the screen (actionFlow).
    private fun setState(viewState: SalonSearchViewState) {
        state.value = viewState
    }

    private fun sendAction(action: SearchEvent) {
        trySend(action)
    }

    private fun emitEvent(event: Any) = sendValue(event)

    /** Runs block in scope with a collector that hands each emitted action to this view model. */
    fun dispatch(scope: CoroutineScope, block: suspend FlowCollector<SearchEvent>.() -> Unit): Job =
        scope.launch { FlowCollector<SearchEvent> { sendAction(it) }.block() }

    companion object {
        /**
         * The saved-state key under which the InternalState snapshot is stored and restored.
         */
        private const val SaveableStateKey = "SAVED_INTERNAL_STATE_KEY"
    }
}
