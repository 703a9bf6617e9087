package app.salon.search

import android.os.Bundle
import app.location.LocationWithAddress
import app.location.settings.LocationSettingsCheck
import com.obrolio.android.core.model.location.LatLong
import com.obrolio.android.core.model.webservices.result.Salon
import network.connectivity.NetworkConnection
import salon.map.model.MapBounds

// What the search screen and the program's own sources send to SalonSearchViewModel.handleEvent.

/** The app came back to the foreground: permission and location services are read again. */
object AppResumed : SearchEvent()

/** The check-in status on a card was tapped. */
data class CheckInProgress(val salon: Salon) : SearchEvent()

/** The check-in panel was asked for. */
object CheckInUiState : SearchEvent()

/** Directions to a salon were asked for. */
data class DirectionsClicked(val salon: Salon) : SearchEvent()

/** A salon's phone number was tapped. */
data class CallSalonClicked(val salon: Salon) : SearchEvent()

/** A salon was opened from the results; the selection says from where (focus card, list, marker). */
data class SalonDetailsClicked(val selection: SalonEventBase) : SearchEvent()

/** Search near the device's location again. */
object CurrentLocationSearchRequested : SearchEvent()

/** The full-screen error was dismissed. */
object AnalyticsEventHolder : SearchEvent()

/** The cancel-check-in confirmation was answered. */
object CheckInCancelRequest : SearchEvent()

/** The cancel-check-in error alert was dismissed. */
object CheckInErrorEvent : SearchEvent()

/** The check-in-down alert was dismissed. */
object CheckInDownEvent : SearchEvent()

/** The ICS net check-in alert was dismissed. */
object IcsNetCheckInEvent : SearchEvent()

/** The permission-settings alert was dismissed. */
object PermissionSettingsEvent : SearchEvent()

/** The focused-salon mode was entered; it needs the location permission. */
object FocusedSalonEvent : SearchEvent()

/** The location settings should be checked (and resolved where the user can). */
object ResultEvent : SearchEvent()

/** A toggle on the screen changed. */
data class ToggleChanged(val isChecked: Boolean) : SearchEvent()

/** The answer to the location permission request. */
data class LocationPermissionResult(val isPermanentlyDenied: Boolean) : SearchEvent()

/** The permission or location services may have changed: read them again. */
object LocationStatusRefreshRequested : SearchEvent()

/** The location settings check finished. */
data class LocationSettingsResult(val result: LocationSettingsCheck) : SearchEvent()

/** Look the device's location up again. */
object RetryLocationLookup : SearchEvent()

/** The map was moved by the user. */
object MapMoved : SearchEvent()

/** The map was zoomed by the user. */
object MapZoomed : SearchEvent()

/** The network came back (or changed). */
data class ConnectivityRecovered(val connection: NetworkConnection) : SearchEvent()

/** The search bar was tapped. */
object SearchBarClicked : SearchEvent()

/** A map marker was tapped. */
data class SalonMarkerClicked(val salonNumber: String) : SearchEvent()

/** The map finished (or lost) loading. */
data class MapLoaded(val isLoaded: Boolean) : SearchEvent()

/** Search the area the map shows. */
data class SearchThisAreaClicked(val bounds: MapBounds) : SearchEvent()

/** Pull to refresh: the shown salons are fetched again. */
object RefreshRequested : SearchEvent()

/** A type-ahead place was chosen. */
data class PlaceSelected(val latLong: LatLong, val name: String) : SearchEvent()

/** The fragment's arguments, pushed whenever its state is saved. */
data class ArgumentsReceived(val arguments: Bundle?) : SearchEvent()

/** The results are shown another way (list, map, both, focused). */
data class ResultsViewChanged(val viewState: AnalyticsResultsViewState) : SearchEvent()

/** The sort button was tapped: the sort choices open. */
object SortOrderClicked : SearchEvent()

/** The screen started. */
object ScreenStarted : SearchEvent()

/** The screen was hidden or shown again. */
data class ScreenVisibilityChanged(val isVisible: Boolean) : SearchEvent()

/** The type-ahead query changed (the screen sends SearchQueryChanged). */
internal typealias TypeAheadQueryChanged = SearchQueryChanged

/** The focused salon changed, null for none (the screen sends SalonFocused). */
internal typealias FocusedSalonChanged = SalonFocused

// Results the view model's own jobs send back to it (handled by handleEvent(SearchResult)).

/** A result the view model's own work sends back to it. */
abstract class SearchResult : SearchEvent()

/** The cancel-check-in call answered. */
data class CancelCheckInResult(val result: Any?, val origin: String) : SearchResult()

/** The check-in state changed. */
data class CheckInStateChanged(val checkInState: app.checkin5.CheckIn?) : SearchResult()

/** The device location (and its address) was found. */
data class LocationReceived(val locationWithAddress: LocationWithAddress) : SearchResult()

/** No location could be found. */
object ConnectivityFailure : SearchResult()

/** The searched map area got an address. */
data class RectSearchAddressReceived(
    val locationWithAddress: LocationWithAddress,
    val searchConfig: MapAreaSearchConfig,
) : SearchResult()

/** Run the last search again. */
object RetrySearch : SearchResult()

/** New search results. */
data class SalonSearchStateReceived(val salonSearchState: app.search.SalonSearchState) : SearchResult()

/** New type-ahead results for the current query. */
data class TypeAheadResultsReceived(val results: app.result.DataResult<model.ResultsWrapper>) : SearchResult()

/** The urgent information changed (UrgentInfoState). */
typealias UrgentInfoChanged = UrgentInfoState

/** The fragment's arguments (ArgumentsReceived). */
typealias UpdateArguments = ArgumentsReceived

/** The location alert's "enable" button: asks for the location permission when it is missing. */
typealias OpenPermissionSettings = FocusedSalonEvent

/** The location-services alert's button: checks the location settings and offers to resolve them. */
typealias OpenServicesSettings = ResultEvent
