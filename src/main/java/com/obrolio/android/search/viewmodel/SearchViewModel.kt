/*
 * Drives the salon search screen by turning user actions and network, check-in and urgent-info
 * updates into changes to one MutableStateFlow of SearchState, from which it derives the view
 * state, the saved state and navigation effects. A search begins in applyLocationSearch,
 * applyTermSearch or applySalonNumberSearch: each resets state and hands a flow from the salon
 * search service to collectSearch. Each emitted result returns through onAction as
 * SearchResultReceived, which picks the focused salon, may log analytics and may set a camera
 * target. The user's position comes from updatePermissionState, which fetches a location only when
 * permission is Granted and feeds the fix back through LocationReceived. Filter and sort changes
 * are written to the service's searchParams, and a collector started on ScreenStarted reruns the
 * current search on each later change.
 */
package com.obrolio.android.search.viewmodel

import address.formatAddress
import app.analytics.firebase.AnalyticsService
import analyticsmodel.CheckInSource
import analyticsmodel.SearchMethod
import analyticsmodel.SearchView
import analyticsmodel.SortType
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import camera.boundsPoints
import camera.cameraTargetFor
import checkin.CheckIn
import com.google.android.gms.maps.model.LatLng
import com.obrolio.android.core.model.analytics.SearchSource
import com.obrolio.android.core.model.location.LatLong
import com.obrolio.android.core.model.search.SearchSortOrder
import com.obrolio.android.core.model.search.SearchViewType
import app.util.toLatLng
import app.data.DataLayer
import filters.affectsMapBounds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import location.LocationService
import locationsettings.SettingsNotResolvable
import locationsettings.SettingsResolvable
import locationsettings.SettingsSatisfied
import network.NetworkService
import params.paramOf
import permissions.LocationPermissionStatus
import places.PlaceSuggestions
import resource.Failed
import resource.Loaded
import resource.Loading
import resource.Succeeded
import app.analytics.source.SalonFilter
import app.home.model.SalonSearchResult
import salonsearch.SalonSearchService
import salonsearch.SalonSearchServiceImpl
import salonsearch.SearchParams
import app.util.SavedStateStore
import search.*
import transform.SearchTransformer
import util.isLoading
import app.util.nullIfEmpty
import app.util.UuidGenerator as UuidProvider

/**
 * Every handler reads and writes searchState.value directly. Wherever searchParams is needed, the
 * injected service is cast to SalonSearchServiceImpl, so it must be that class or the cast throws.
 */
public class SearchViewModel(
    val analyticsService: AnalyticsService,
    val dataLayer: DataLayer,
    val locationService: LocationService,
    networkService: NetworkService,
    val salonSearchService: SalonSearchService,
    val searchTransformer: SearchTransformer,
    val uuidProvider: UuidProvider,
    handle: SavedStateHandle,
) : BaseViewModel<SearchState, SearchAction, SearchEvent>(SearchViewState.INITIAL) {
    /**
     * One-shot instruction for the next loaded SearchResultReceived. FILTERED moves the camera
     * only if the result carries a filter, ANY moves it for any loaded result, and null leaves the
     * camera alone. It returns to null once a camera target has been set.
     */
    var searchFilterMode: SearchFilterMode? = null

    /**
     * Holds both the SavedSearchState snapshot under SAVED_INTERNAL_STATE_KEY and the raw screen
     * arguments copied in by ArgumentsReceived, such as "viewType" and "source".
     */
    val savedState: SavedStateStore = SavedStateStore(handle)
    /**
     * Single source of truth for the screen; the view state is only produced by the collector
     * started in init, which derives it from this flow.
     */
    val searchState: MutableStateFlow<SearchState>

    // Jobs start out completed so that the first request of each kind gets launched
    var actionJob: Job = Job().apply { complete() }
    var permissionJob: Job = Job().apply { complete() }
    var searchJob: Job = Job().apply { complete() }
    var salonJob: Job = Job().apply { complete() }
    var locationSearchJob: Job = Job().apply { complete() }

    init {
        // Null when nothing was saved before, which selects the default state below. When a
        // snapshot is present, the network, permission, menu, override, current check-in and
        // urgent-info fields are recomputed rather than restored.
        val initialSavedState = savedState.get(SAVED_INTERNAL_STATE_KEY) as SavedSearchState?
        val permissionState = getPermissionState()
        val initialState =
            if (initialSavedState != null) {
                SearchState(
                    viewType = initialSavedState.viewType,
                    filterConfig = initialSavedState.filterConfig,
                    permissionDialog = initialSavedState.permissionDialog,
                    currentSalon = dataLayer.checkInRepository.currentStatus(),
                    dialogState = initialSavedState.dialogState,
                    isAllowOverride = false,
                    searchConfig = initialSavedState.searchConfig,
                    isSalonMenuShown = false,
                    isLocationRequestInProgress = false,
                    permissionState = permissionState,
                    isNetworkAvailable = networkService.currentConnection(),
                    searchSortOrder = initialSavedState.searchSortOrder,
                    geoSearchConfig = initialSavedState.geoSearchConfig,
                    updatingUserPosition = initialSavedState.updatingUserPosition,
                    gpsCanBeEnabled = initialSavedState.gpsCanBeEnabled,
                    userLocationAnimated = initialSavedState.userLocationAnimated,
                    webCheckInState = initialSavedState.webCheckInState,
                    ics = dataLayer.urgentInfoRepository.currentList(),
                )
            } else {
                // Default state on first start: no location is known yet, and the
                // PendingLocationSearch makes the first LocationReceived start a current-location
                // search. gpsCanBeEnabled is true unless permission is already Granted.
                SearchState(
                    viewType = SearchLayout.HYBRID,
                    filterConfig = null,
                    permissionDialog = emptySet(),
                    currentSalon = dataLayer.checkInRepository.currentStatus(),
                    dialogState = LocationPending,
                    isAllowOverride = false,
                    searchConfig = NoFocusedSalon,
                    isSalonMenuShown = false,
                    isLocationRequestInProgress = false,
                    permissionState = permissionState,
                    isNetworkAvailable = networkService.currentConnection(),
                    searchSortOrder = SalonSearchResult.EMPTY,
                    geoSearchConfig = PendingLocationSearch(uuidProvider.newId()),
                    updatingUserPosition = false,
                    gpsCanBeEnabled = permissionState != LocationPermissionStatus.Granted,
                    userLocationAnimated = false,
                    webCheckInState = LocationAutocomplete.EMPTY,
                    ics = dataLayer.urgentInfoRepository.currentList(),
                )
            }

        searchState = MutableStateFlow(initialState)

        // Pushes the restored filter and sort order into the service before any search runs, so a
        // resumed search uses the parameters the saved result was produced with. On first start
        // both come from SalonSearchResult.EMPTY.
        salonSearchService.setSearchParams(
            searchState.value.searchSortOrder.filter,
            searchState.value.searchSortOrder.sortOrder,
        )
        // Outside events are wrapped as actions and fed through onAction, so they change state
        // through the same handlers as user input.
        merge(
            networkService.connection.map { NetworkChanged(it) },
            dataLayer.checkInRepository.statusUpdates().map { CheckInStatusChanged(it) },
            dataLayer.urgentInfoRepository.updates().map { UrgentInfoUpdated(it) },
        )
            .onEach { onAction(it) }
            .launchIn(viewModelScope)

        // Every emission is first written to saved state, then paired with the previous state and
        // transformed into a view state. Trace: scan emits its seed StateChange(initial, null)
        // first, the StateFlow's current value then gives StateChange(initial, initial), and each
        // later change gives StateChange(new, old).
        searchState
            .onEach { state ->
                savedState.set(
                    SavedSearchState(
                        viewType = state.viewType,
                        filterConfig = state.filterConfig,
                        permissionDialog = state.permissionDialog,
                        dialogState = state.dialogState,
                        searchConfig = state.searchConfig,
                        searchSortOrder = state.searchSortOrder,
                        geoSearchConfig = state.geoSearchConfig,
                        updatingUserPosition = state.updatingUserPosition,
                        gpsCanBeEnabled = state.gpsCanBeEnabled,
                        userLocationAnimated = state.userLocationAnimated,
                        webCheckInState = state.webCheckInState,
                    ),
                    SAVED_INTERNAL_STATE_KEY,
                )
            }
            .distinctUntilChanged()
            .scan(StateChange(searchState.value, null)) { change, state -> StateChange(state, change.current) }
            .map { searchTransformer.transform(it) }
            .onEach { setViewState(it) }
            .launchIn(viewModelScope)
    }

    override fun onAction(action: SearchAction) {
        // Actions that are not SearchEvents are handled inline. The last branch forwards
        // SearchEvent instances, including those produced by this class's own coroutines, to
        // handleEvent.
        when (action) {
            is PermissionSettingsClosed -> {
                // Re-checks permission after the user returns from system settings. The settings
                // dialog is removed only if permission is now Granted, so it stays open if the
                // user came back without granting it.
                updatePermissionState(getPermissionState())
                if (searchState.value.permissionState == LocationPermissionStatus.Granted) {
                    searchState.value = searchState.value.copy(
                        permissionDialog = searchState.value.permissionDialog - SearchDialog.PERMISSION_SETTINGS,
                    )
                }
            }
            is BackClicked -> dispatchAction(action)
            is ProfileClicked -> dispatchAction(action)
            is CheckInClicked -> dispatchAction(action)
            is DirectionsClicked -> dispatchAction(action)
            is CurrentLocationClicked -> {
                // Stops any running salon search and autocomplete, then resets to a
                // PendingLocationSearch with a fresh id and DISTANCE sorting without a filter. The
                // search itself starts later, when updatePermissionState obtains a fix and
                // LocationReceived finds the pending config.
                salonJob.cancel()
                locationSearchJob.cancel()
                salonSearchService.setSearchParams(null, SearchSortOrder.DISTANCE)
                searchState.value = searchState.value.copy(
                    searchConfig = NoFocusedSalon,
                    searchSortOrder = SalonSearchResult.EMPTY,
                    geoSearchConfig = PendingLocationSearch(uuidProvider.newId()),
                    gpsCanBeEnabled = true,
                    userLocationAnimated = false,
                    webCheckInState = LocationAutocomplete.EMPTY,
                )
                val permissionState = getPermissionState()
                // Without permission the screen is asked to request it, and the later
                // PermissionResult or PermissionsChanged action re-runs updatePermissionState.
                // With permission, the next line starts the location fetch.
                sendEffect(if (permissionState == LocationPermissionStatus.Granted) HideKeyboard else RequestLocationPermission)
                updatePermissionState(permissionState)
            }
            is TermSearchSubmitted -> {
                // Drops any pending autocomplete so its result cannot refill the suggestions after
                // the term search starts. The search is forced, so resubmitting the same term runs
                // it again.
                locationSearchJob.cancel()
                sendEffect(HideKeyboard)
                searchState.value = searchState.value.copy(
                    gpsCanBeEnabled = true,
                    webCheckInState = LocationAutocomplete.EMPTY,
                )
                applyTermSearch(TextSearch(uuidProvider.newId(), action.term), true)
            }
            is GpsPromptDismissed -> searchState.value = searchState.value.copy(gpsCanBeEnabled = false)
            is CancelCheckInDismissed -> cancelCheckIn()
            is CancelCheckInErrorDismissed -> searchState.value = searchState.value.copy(
                permissionDialog = searchState.value.permissionDialog - SearchDialog.CANCEL_CHECK_IN_ERROR,
            )
            is CheckInDownDismissed -> searchState.value = searchState.value.copy(
                permissionDialog = searchState.value.permissionDialog - SearchDialog.CHECK_IN_DOWN,
            )
            is NetCheckInDismissed -> searchState.value = searchState.value.copy(
                permissionDialog = searchState.value.permissionDialog - SearchDialog.ICS_NET_CHECK_IN,
            )
            is PermissionSettingsDismissed -> searchState.value = searchState.value.copy(
                permissionDialog = searchState.value.permissionDialog - SearchDialog.PERMISSION_SETTINGS,
            )
            is LocationButtonClicked -> {
                // Only the PermissionsMissingOrDenied status shows the prompt; ServicesMissing and
                // Granted do nothing here.
                if (searchState.value.permissionState == LocationPermissionStatus.PermissionsMissingOrDenied) {
                    sendEffect(ShowPermissionPrompt)
                }
            }
            is ScreenStarted -> {
                // Starts the searchParams collector once; while it runs, later ScreenStarted
                // actions do nothing. drop(1) skips the value the state flow replays on
                // collection, so only later filter or sort changes cause RetrySearch. A
                // MutableStateFlow does not re-emit an equal value, so writing the same params
                // again triggers nothing.
                if (searchJob.isCompleted) {
                    searchJob = launch {
                        (salonSearchService as SalonSearchServiceImpl).searchParams
                            .drop(1)
                            .collect { onAction(RetrySearch) }
                    }
                }
            }
            is FilterSelected -> {
                // Example: with OPEN_NOW active, selecting OPEN_NOW again sends null and clears
                // the filter; selecting a different filter replaces it.
                val currentFilter = searchState.value.searchSortOrder.filter
                var selectedFilter = action.filter
                // Selecting the active filter again clears it
                if (selectedFilter == currentFilter) {
                    selectedFilter = null
                }
                // The camera should move if either the new or the old filter changes which salons
                // define the map bounds. Going from a bounds-affecting filter to none gives
                // shouldLoad true and mode ANY. Switching between two filters that do not affect
                // bounds gives null, so the camera stays.
                val shouldLoad =
                    (selectedFilter != null && selectedFilter.affectsMapBounds()) ||
                        (currentFilter != null && currentFilter.affectsMapBounds())
                val filterMode = if (selectedFilter != null) SearchFilterMode.FILTERED else SearchFilterMode.ANY
                searchFilterMode = if (shouldLoad) filterMode else null

                (salonSearchService as SalonSearchServiceImpl).searchParams.update {
                    // Changing searchParams is what reruns the search: the ScreenStarted collector
                    // turns the change into RetrySearch.
                    SearchParams(selectedFilter, it.sortOrder)
                }
            }
            is FiltersClicked -> dispatchAction(action)
            is NetCheckInConfirmed -> {
                // The dialog is removed from the set before the effect is sent, so it is gone once
                // the user comes back.
                searchState.value = searchState.value.copy(
                    permissionDialog = searchState.value.permissionDialog - SearchDialog.ICS_NET_CHECK_IN,
                )
                sendEffect(OpenNetCheckIn)
            }
            is PermissionResult -> {
                // A permanent denial adds the settings dialog and sets the status without querying
                // the location service. Otherwise the real status is re-read, which starts a
                // location fetch if it is now Granted.
                if (action.isPermanentlyDenied) {
                    searchState.value = searchState.value.copy(
                        permissionDialog = searchState.value.permissionDialog + SearchDialog.PERMISSION_SETTINGS,
                        permissionState = LocationPermissionStatus.PermissionsMissingOrDenied,
                    )
                } else {
                    updatePermissionState(getPermissionState())
                }
            }
            is PermissionsChanged -> updatePermissionState(getPermissionState())
            is LocationSettingsResult -> {
                val result = action.result
                // There are three outcomes. A non-resolvable error only adds the
                // LOCATION_SETTINGS_ERROR dialog, a resolvable one asks the screen to show the
                // resolution, and a satisfied result re-reads the status so a fix can be
                // requested.
                if (result is SettingsNotResolvable) {
                    Mc.c_2.a.c(result.error, "Non-resolvable location Settings Error")
                    searchState.value = searchState.value.copy(
                        permissionDialog = searchState.value.permissionDialog + SearchDialog.LOCATION_SETTINGS_ERROR,
                    )
                } else if (result is SettingsResolvable) {
                    sendEffect(ResolveLocationSettings(result))
                } else if (result == SettingsSatisfied) {
                    updatePermissionState(getPermissionState())
                }
            }
            is EnableLocationClicked -> {
                // The flag is cleared by LocationReceived or LocationRequestFailed, and those
                // arrive only when the next call starts a fetch, which requires Granted.
                searchState.value = searchState.value.copy(isLocationRequestInProgress = true)
                updatePermissionState(getPermissionState())
            }
            is MapMoved -> searchState.value = searchState.value.copy(userLocationAnimated = true)
            is MapZoomed -> searchState.value = searchState.value.copy(userLocationAnimated = true)
            is NetworkChanged -> searchState.value = searchState.value.copy(isNetworkAvailable = action.connection)
            is OpenSettingsClicked -> sendEffect(OpenAppSettings)
            is MapLoaded -> {
                // The map may be moved only once it has loaded. If a salon was focused before
                // that, SalonFocused stored CameraIdle as the target, and this step fills in the
                // real target for that salon.
                val currentState = searchState.value
                searchState.value = currentState.copy(isAllowOverride = action.isLoaded)
                val focusedSalon = currentState.searchConfig
                if (focusedSalon is FocusedSalon && currentState.filterConfig == CameraIdle) {
                    searchState.update {
                        it.copy(
                            filterConfig = searchState.value.searchSortOrder.cameraTargetFor(focusedSalon.salonNumber),
                        )
                    }
                }
            }
            is SalonFocused -> {
                // A null salon number clears focus. Focusing a salon sets a camera target only
                // when isAllowOverride is true; otherwise CameraIdle is stored and MapLoaded
                // supplies the target later.
                val salonNumber = action.salonNumber
                var focusedSalon: FocusedSalonState = NoFocusedSalon
                if (salonNumber != null) {
                    focusedSalon = FocusedSalon(salonNumber)
                }
                searchState.value = searchState.value.copy(searchConfig = focusedSalon)
                if (focusedSalon is FocusedSalon) {
                    var cameraTarget: CameraTarget = CameraIdle
                    if (searchState.value.isAllowOverride) {
                        cameraTarget = searchState.value.searchSortOrder.cameraTargetFor(focusedSalon.salonNumber)
                    }
                    searchState.update { it.copy(filterConfig = cameraTarget) }
                }
            }
            is SalonDetailsClicked -> {
                dispatchAction(action)
            }
            is QueryChanged -> {
                // Worked cases: typing "ab" (changed, under 3 characters) shows an empty loaded
                // suggestion list at once, with no request. "abc" shows Loading, keeps the
                // previous suggestions visible and starts a request. An unchanged query does
                // nothing.
                val query = action.query
                val isChanged = query != searchState.value.webCheckInState.query
                val hasMinimumLength = query.length >= 3
                if (isChanged && !hasMinimumLength) {
                    searchState.value = searchState.value.copy(
                        webCheckInState = LocationAutocomplete(
                            results = Loaded(PlaceSuggestions(emptyList())),
                            query = query,
                        ),
                    )
                } else if (isChanged) {
                    searchState.value = searchState.value.copy(
                        webCheckInState = LocationAutocomplete(
                            results = Loading(searchState.value.webCheckInState.results.getOrNull()),
                            query = query,
                        ),
                    )

                    // Only the newest request may finish. The result handler stores results next
                    // to whatever query is current, so an older request completing late would pair
                    // stale suggestions with the new query.
                    locationSearchJob.cancel()

                    // Reached only with at least 3 characters, so this catches queries made only
                    // of whitespace, such as three spaces, which reset to the empty autocomplete
                    // instead of being sent.
                    if (searchState.value.webCheckInState.query.isBlank()) {
                        searchState.value = searchState.value.copy(webCheckInState = LocationAutocomplete.EMPTY)
                    } else {
                        locationSearchJob =
                            viewModelScope.launch {
                                onAction(
                                    AutocompleteResultsReceived(
                                        dataLayer.placesRepository.autocomplete(searchState.value.webCheckInState.query),
                                    ),
                                )
                            }
                    }
                }
            }
            is SearchAreaClicked -> {
                // Area searches keep OPEN_NOW but clear any other filter.
                val currentFilter = searchState.value.searchSortOrder.filter
                val filter = if (currentFilter != null && currentFilter == SalonFilter.OPEN_NOW) currentFilter else null
                (salonSearchService as SalonSearchServiceImpl).searchParams.update {
                    SearchParams(filter, it.sortOrder)
                }

                // Forced, so searching the same area twice runs it again; applySalonNumberSearch
                // also stores this VisibleAreaSearch in search history.
                applySalonNumberSearch(VisibleAreaSearch(action.bounds, uuidProvider.newId()), true)
            }
            is SalonMenuOpened -> {
                searchState.value = searchState.value.copy(isSalonMenuShown = true)
                // The call's return value is not used here; the state's check-in status changes
                // only through the CheckInStatusChanged updates collected in init.
                viewModelScope.launch {
                    dataLayer.checkInRepository.refreshStatus()
                }
            }
            is SortClicked -> dispatchAction(action)
            is SortOrderSelected -> {
                // Replaces the sort while keeping the filter, which reruns the search through the
                // ScreenStarted collector. trackSearch then logs the state as it is now, before
                // any new result arrives.
                val sortOrder = action.sortOrder
                (salonSearchService as SalonSearchServiceImpl).searchParams.update {
                    SearchParams(it.filter, sortOrder)
                }
                trackSearch()
            }
            is PlaceSelected -> {
                locationSearchJob.cancel()
                sendEffect(HideKeyboard)
                searchState.value = searchState.value.copy(
                    gpsCanBeEnabled = true,
                    webCheckInState = LocationAutocomplete.EMPTY,
                )
                // Like a term search, a chosen place clears the filter and sorts by distance. Its
                // coordinates stay in the PlaceSearch and serve as the camera fallback when the
                // result has no bounds points.
                applyTermSearch(PlaceSearch(action.latLong, uuidProvider.newId(), action.name), true)
            }
            is ArgumentsReceived -> {
                val newState = action.arguments
                if (newState != null) {
                    // Copies each argument into saved state under its own key, overwriting earlier
                    // values; keys such as "source" are read back by trackSearch.
                    newState.keySet()?.forEach { key -> savedState.set(newState.get(key), key) }
                }
                // A missing viewType falls back to LIST, so only an explicit SEARCH argument
                // focuses the search field.
                val viewType = savedState.get("viewType") as SearchViewType?
                if ((viewType ?: SearchViewType.LIST) == SearchViewType.SEARCH) {
                    sendEffect(FocusSearchField)
                }
            }
            is ViewTypeChanged -> {
                // Only a real layout change is applied and tracked; re-selecting the current
                // layout logs nothing.
                if (searchState.value.viewType != action.viewType) {
                    searchState.value = searchState.value.copy(viewType = action.viewType)
                    trackSearch()
                }
            }
            is Resumed -> {
                // Skips if a salon search is still collecting. Otherwise the current search
                // resumes without forcing: the config equals the stored one, so state is not reset
                // and only the result flow is collected again. A current-location search resumes
                // only while permission is Granted, and a pending one re-checks permission, which
                // may start a fetch.
                if (!salonJob.isActive) {
                    when (val searchConfig = searchState.value.geoSearchConfig) {
                        is CurrentLocationSearch -> {
                            val permissionState = getPermissionState()
                            searchState.value = searchState.value.copy(permissionState = permissionState)
                            if (permissionState == LocationPermissionStatus.Granted) {
                                applyLocationSearch(searchConfig, false)
                            }
                        }
                        is AreaSearchConfig -> applySalonNumberSearch(searchConfig, false)
                        is PendingLocationSearch -> updatePermissionState(getPermissionState())
                        is TermSearchConfig -> applyTermSearch(searchConfig, false)
                    }
                }
            }
            is VisibilityChanged -> {
                // Hiding the screen stops result collection; Resumed restarts it, because salonJob
                // is then no longer active.
                if (!action.isVisible) {
                    salonJob.cancel()
                }
            }
            is SearchEvent -> handleEvent(action)
        }
    }

    /**
     * Ignores any navigation action sent while the previous one is still running, so a double tap
     * navigates once.
     */
    fun dispatchAction(action: SearchAction) {
        if (actionJob.isActive) {
            return
        }

        actionJob =
            viewModelScope.launch {
                navigate(action)
            }
    }

    /**
     * The checks are ordered so that missing location services win over permission: a device with
     * permission but no services reports ServicesMissing.
     */
    fun getPermissionState(): LocationPermissionStatus =
        when {
            !locationService.isServiceAvailable() -> LocationPermissionStatus.ServicesMissing
            !locationService.hasLocationPermission() -> LocationPermissionStatus.PermissionsMissingOrDenied
            else -> LocationPermissionStatus.Granted
        }

    /**
     * Only removes CANCEL_CHECK_IN from the dialog set.
     */
    fun cancelCheckIn() {
        searchState.value = searchState.value.copy(
            permissionDialog = searchState.value.permissionDialog - SearchDialog.CANCEL_CHECK_IN,
        )
    }

    fun handleEvent(event: SearchEvent) {
        when (event) {
            is CheckInResultReceived -> {
                // A success opens the confirmation and logs the check-in with the event's entry
                // point, and a failure adds the CANCEL_CHECK_IN_ERROR dialog. Other result states
                // leave the state unchanged. The success value is cast to CheckIn, so it must hold
                // one.
                when (val salonResult = event.result) {
                    is Succeeded -> {
                        val checkIn = salonResult.value as CheckIn
                        sendEffect(OpenCheckInConfirmation)
                        analyticsService.trackCheckIn(
                            checkIn.salonId,
                            checkIn.salonNumber,
                            event.entryPoint,
                            CheckInSource.MAP_FOCUSED,
                        )
                    }
                    is Failed -> searchState.value = searchState.value.copy(
                        permissionDialog = searchState.value.permissionDialog + SearchDialog.CANCEL_CHECK_IN_ERROR,
                    )
                }
            }
            is CheckInStatusChanged -> searchState.value = searchState.value.copy(currentSalon = event.status)
            is LocationReceived -> {
                // Stores the fix as the known location and clears the in-progress flag. A search
                // starts only if one is still pending, so a fix arriving after the user chose a
                // term or an area does not replace that search.
                val locationFix = event.fix
                val latLng =
                    LatLong(
                        locationFix.location.latitude,
                        locationFix.location.longitude,
                    )
                searchState.value = searchState.value.copy(
                    dialogState = LocationKnown(latLng),
                    isLocationRequestInProgress = false,
                )

                if (searchState.value.geoSearchConfig is PendingLocationSearch) {
                    val address = formatAddress(locationFix.address)
                    applyLocationSearch(CurrentLocationSearch(latLng, address, uuidProvider.newId()), true)
                }
            }
            is LocationRequestFailed -> {
                // On failure the location becomes unknown and the GPS prompt may be shown again.
                searchState.value = searchState.value.copy(
                    dialogState = LocationUnknown,
                    isLocationRequestInProgress = false,
                    gpsCanBeEnabled = true,
                )
            }
            is AreaLocationResolved -> {
                // Replaces the area config with a LabeledAreaSearch that keeps the bounds and
                // request id and adds a formatted address label; no new search is started.
                val currentState = searchState.value
                val label = formatAddress(event.fix.address)
                val search = event.search
                searchState.value = currentState.copy(
                    geoSearchConfig = LabeledAreaSearch(label, search.bounds, search.requestId),
                )
            }
            is RetrySearch -> {
                // Reruns the current search, forced so state is reset. A pending location search
                // instead re-reads permission, which fetches a location if Granted.
                when (val searchConfig = searchState.value.geoSearchConfig) {
                    is CurrentLocationSearch -> applyLocationSearch(searchConfig, true)
                    is PendingLocationSearch -> updatePermissionState(getPermissionState())
                    is AreaSearchConfig -> applySalonNumberSearch(searchConfig, true)
                    is TermSearchConfig -> applyTermSearch(searchConfig, true)
                }
            }
            is SearchResultReceived -> {
                val currentState = searchState.value
                val searchResult = event.result
                val results = searchResult.results
                val previousFocus = currentState.searchConfig
                // While results load, focus is kept as it is. A focused salon stays focused if it is
                // still in the new list, otherwise focus moves to the first result.
                // FocusFirstSalon stays pending until a list is present.
                val selectedSalon: FocusedSalonState =
                    if (results.isLoading()) {
                        previousFocus
                    } else {
                        // Example: a previous FocusedSalon(12) with results for 7 and 12 keeps 12,
                        // results for 7 and 9 move focus to 7, and an empty list clears focus. A
                        // previous FocusFirstSalon with results for 5 and 8 becomes
                        // FocusedSalon(5).
                        when (previousFocus) {
                            is FocusedSalon -> {
                                val matchingSalon =
                                    results.getOrNull()?.firstOrNull { it.salon.salonNumber == previousFocus.salonNumber }
                                if (matchingSalon != null) {
                                    FocusedSalon(matchingSalon.salon.salonNumber)
                                } else {
                                    results.getOrNull()?.firstOrNull()?.salon?.salonNumber?.let { FocusedSalon(it) }
                                        ?: NoFocusedSalon
                                }
                            }
                            FocusFirstSalon -> {
                                val salons = results.getOrNull()
                                if (salons != null) {
                                    salons.firstOrNull()?.salon?.salonNumber?.let { FocusedSalon(it) } ?: NoFocusedSalon
                                } else {
                                    FocusFirstSalon
                                }
                            }
                            NoFocusedSalon -> NoFocusedSalon
                        }
                    }
                // The menu is closed and the whole result is stored, including a Loading one, so
                // searchSortOrder always reflects the latest emission.
                searchState.value = currentState.copy(
                    searchConfig = selectedSalon,
                    isSalonMenuShown = false,
                    searchSortOrder = searchResult,
                )

                // push search analytics
                if (searchResult.salons != null && currentState.updatingUserPosition) {
                    // updatingUserPosition is read from the state before this result. Each
                    // apply*Search sets it when it resets state, and it is cleared here, so only
                    // the first result with a salon list after a new search is logged.
                    trackSearch()
                    searchState.value = searchState.value.copy(updatingUserPosition = false)
                }

                val filterMode = searchFilterMode
                val filter = searchResult.filter
                // The camera moves only for a Loaded result and only when searchFilterMode asks
                // for it. With mode FILTERED and a null filter in the result, both the camera and
                // the mode stay unchanged until a filtered result arrives.
                if (((filterMode == SearchFilterMode.FILTERED && filter != null) ||
                        filterMode == SearchFilterMode.ANY) &&
                    results is Loaded
                ) {
                    val oldLocationState = currentState.dialogState
                    val oldFocusedSalon = currentState.searchConfig
                    val geoSearchConfig = currentState.geoSearchConfig
                    // With a bounds-affecting filter, the camera fits every returned salon, or
                    // nothing if the list is empty. Otherwise it fits the result's bounds points,
                    // falling back to the known user location for a current-location search or to
                    // the chosen place for a place search.
                    val bounds: List<LatLng>? =
                        if (filter != null && filter.affectsMapBounds()) {
                            searchResult.results.getOrNull().nullIfEmpty()
                                ?.map { LatLng(it.salon.latitude, it.salon.longitude) }
                        } else {
                            when (geoSearchConfig) {
                                is CurrentLocationSearch ->
                                    searchResult.boundsPoints()
                                        ?: oldLocationState.latLongOrNull()?.let { listOf(it.toLatLng()) }
                                is PlaceSearch ->
                                    searchResult.boundsPoints() ?: listOf(geoSearchConfig.latLong.toLatLng())
                                is TextSearch -> searchResult.boundsPoints()
                                is AreaSearchConfig -> searchResult.boundsPoints()
                                else -> null
                            }
                        }

                    // The flag passed with the bounds tells whether a salon was focused before
                    // this result. A null target clears any previous one, and the mode is reset so
                    // later results of the same search do not move the camera.
                    val cameraTarget = if (bounds != null) CameraBounds(bounds, oldFocusedSalon is FocusedSalon) else null
                    searchState.update { it.copy(filterConfig = cameraTarget) }
                    searchFilterMode = null
                }
            }
            is AutocompleteResultsReceived -> {
                val currentState = searchState.value
                val autocomplete = searchState.value.webCheckInState
                // Results are stored with the query that is current now, not the one the request
                // was made for; the cancellation in QueryChanged keeps the two matching.
                searchState.value = currentState.copy(
                    webCheckInState = LocationAutocomplete(
                        results = event.results,
                        query = autocomplete.query,
                    ),
                )
            }
            is UrgentInfoUpdated -> {
                searchState.value = searchState.value.copy(ics = event.urgentInfo)
            }
        }
    }

    /**
     * Logs a searched_salons event, but only for a Loaded result.
     */
    fun trackSearch() {
        val state = searchState.value
        val searchResult = state.searchSortOrder
        val salons = searchResult.salons
        if (searchResult.results !is Loaded) return

        val salonsCount = salons?.size ?: 0
        // Mean of the salons' known distances: for example, distances 100, none and 250 give 175.
        // With no salons or no distances it stays null, and the logged value is rounded to an Int.
        val averageSalonDistance =
            salons
                ?.mapNotNull { it.distance?.value }
                .nullIfEmpty()
                ?.average()
        val searchMethod =
            when (state.geoSearchConfig) {
                is PointSearchConfig -> SearchMethod.POINT
                is AreaSearchConfig -> SearchMethod.RECT
                is TermSearchConfig -> SearchMethod.TERM
            }
        val sortOrder =
            when (state.searchSortOrder.sortOrder) {
                SearchSortOrder.DISTANCE -> SortType.DISTANCE
                SearchSortOrder.ESTIMATED_WAIT_TIME -> SortType.WAIT_TIME
            }
        // Comes from the screen arguments copied by ArgumentsReceived, and defaults to NAVIGATION.
        val source =
            savedState.get("source") as SearchSource?
                ?: SearchSource.NAVIGATION
        val viewType =
            when (state.viewType) {
                SearchLayout.FOCUSED_STATE -> SearchView.FOCUSED_MAP
                SearchLayout.FULL_LIST -> SearchView.LIST
                SearchLayout.FULL_MAP -> SearchView.EXPANDED_MAP
                SearchLayout.HYBRID -> SearchView.MAP
            }
        analyticsService.logEvent(
            "searched_salons",
            mapOf(
                "count" to paramOf(salonsCount),
                "median_salon_distance" to paramOf(averageSalonDistance?.roundToInt()),
                "origin" to paramOf(source.value),
                "search_method" to paramOf(searchMethod.value),
                "sort" to paramOf(sortOrder.value),
                "source" to paramOf(source.value),
                "view" to paramOf(viewType.value),
            ),
        )
    }

    /**
     * Unless forced, an identical config keeps the current state and results and only re-collects
     * the flow. A new or forced search sorts by DISTANCE but keeps the filter, clears focus and
     * camera target, marks the position update for analytics and arms a camera move with mode ANY.
     */
    fun applyLocationSearch(
        searchConfig: CurrentLocationSearch,
        forced: Boolean,
    ) {
        if (forced || searchConfig != searchState.value.geoSearchConfig) {
            (salonSearchService as SalonSearchServiceImpl).searchParams.update {
                SearchParams(it.filter, SearchSortOrder.DISTANCE)
            }
            searchState.value = searchState.value.copy(
                filterConfig = null,
                searchConfig = NoFocusedSalon,
                searchSortOrder = SalonSearchResult.EMPTY,
                geoSearchConfig = searchConfig,
                updatingUserPosition = true,
                userLocationAnimated = false,
                webCheckInState = LocationAutocomplete.EMPTY,
            )
            searchFilterMode = SearchFilterMode.ANY
        }

        collectSearch { salonSearchService.searchByLocation(searchConfig) }
    }

    /**
     * Unlike the other searches, existing focus becomes FocusFirstSalon, so the first salon of the
     * new area gets focused. The filter and the camera target are left as they are, and
     * searchFilterMode is null, so the result does not move the camera.
     */
    fun applySalonNumberSearch(
        searchConfig: AreaSearchConfig,
        forced: Boolean,
    ) {
        val hasSameSearchConfig = searchState.value.geoSearchConfig == searchConfig
        if (forced || !hasSameSearchConfig) {
            val searchedSalon =
                if (searchState.value.searchConfig !is NoFocusedSalon) FocusFirstSalon else NoFocusedSalon
            searchState.value = searchState.value.copy(
                searchConfig = searchedSalon,
                searchSortOrder = SalonSearchResult.EMPTY,
                geoSearchConfig = searchConfig,
                updatingUserPosition = true,
                gpsCanBeEnabled = true,
                userLocationAnimated = false,
            )
            searchFilterMode = null
        }

        collectSearch { salonSearchService.searchByArea(searchConfig) }

        // Only VisibleAreaSearch bounds are saved to history, and the save runs on every call,
        // including unforced reruns from Resumed.
        if (searchConfig is VisibleAreaSearch) {
            launch { dataLayer.searchHistoryRepository.saveArea(searchConfig.bounds) }
        }
    }

    /**
     * Clears the filter and sorts by distance through setSearchParams, whereas applyLocationSearch
     * keeps the filter.
     */
    fun applyTermSearch(
        searchConfig: TermSearchConfig,
        forced: Boolean,
    ) {
        val isNewSearchConfig = searchConfig != searchState.value.geoSearchConfig
        if (forced || isNewSearchConfig) {
            salonSearchService.setSearchParams(null, SearchSortOrder.DISTANCE)
            searchState.value = searchState.value.copy(
                filterConfig = null,
                searchConfig = NoFocusedSalon,
                searchSortOrder = SalonSearchResult.EMPTY,
                geoSearchConfig = searchConfig,
                updatingUserPosition = true,
                userLocationAnimated = false,
            )
            searchFilterMode = SearchFilterMode.ANY
        }

        collectSearch { salonSearchService.searchByTerm(searchConfig) }
    }

    /**
     * Cancels the previous result flow first, so only the newest search keeps feeding
     * SearchResultReceived into onAction.
     */
    fun collectSearch(block: () -> Flow<SalonSearchResult>) {
        salonJob.cancel()
        salonJob =
            block()
                .map { SearchResultReceived(it) }
                .onEach { onAction(it) }
                .launchIn(viewModelScope)
    }

    /**
     * Starts at most one location fetch at a time, and only when Granted; the fix, or its absence,
     * comes back as LocationReceived or LocationRequestFailed. The status itself is stored on
     * every call, whatever its value.
     */
    fun updatePermissionState(permissionState: LocationPermissionStatus) {
        if (permissionState == LocationPermissionStatus.Granted && permissionJob.isCompleted) {
            permissionJob =
                viewModelScope.launch {
                    val locationFix = locationService.currentLocation()
                    onAction(if (locationFix != null) LocationReceived(locationFix) else LocationRequestFailed)
                }
        }
        searchState.value = searchState.value.copy(permissionState = permissionState)
    }

    companion object {
        private const val SAVED_INTERNAL_STATE_KEY = "SAVED_INTERNAL_STATE_KEY"
    }
}
