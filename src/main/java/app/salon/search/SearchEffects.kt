package app.salon.search

import com.obrolio.android.core.model.webservices.result.Salon

// One-off effects SalonSearchViewModel sends to the search screen, beside those in CheckInEventBase.kt.

/** Close the search input. */
object HideSearchInput : CheckInEventBase()

/** Tell that the location is not available. */
object ShowLocationUnavailable : CheckInEventBase()

/** Open the search input. */
object OpenSearch : CheckInEventBase()

/** Open the search input with the keyboard up. */
object FocusSearchInput : CheckInEventBase()

/** Open directions to the salon. */
data class OpenDirections(val salon: Salon) : CheckInEventBase()

/** Open the dialer with the salon's number. */
data class CallSalon(val phoneNumber: String) : CheckInEventBase()

/** Let the user resolve the location settings. */
data class ResolveLocationSettings(val result: app.location.settings.LocationSettingsCheck.Resolvable) : CheckInEventBase()

/** Ask for the location permission. */
typealias RequestLocationPermission = LocationPermissionsEvent

/** The check-in was cancelled: show the snackbar. */
typealias CheckInCancelled = CancelSnackbarEvent

/** Open the ICS net check-in page. */
typealias OpenIcsNetCheckIn = ICSContentEvent
