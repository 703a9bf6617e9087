package searchstate

import app.salon.search.CurrentLocationSearchRequested
import app.salon.search.LocationPermissionResult
import app.salon.search.LocationStatusRefreshRequested
import app.salon.search.ScreenStarted
import app.salon.search.ScreenVisibilityChanged

// The search screen's lifecycle and activity-result inputs, under the names SearchFragment and its
// result listener send them; each is the view model's own event.

/** The screen started. */
typealias LifecycleStart = ScreenStarted

/** The screen stopped; a configuration change keeps it counted as visible, so its search goes on. */
fun LifecycleStop(isChangingConfigurations: Boolean): ScreenVisibilityChanged =
    ScreenVisibilityChanged(isVisible = isChangingConfigurations)

/** The location settings were resolved: search near the device again. */
typealias SearchRequested = CurrentLocationSearchRequested

/** Back from the app's settings: read the permission and location services again. */
typealias ActivityResultReceived = LocationStatusRefreshRequested

/** The answer to the location permission request. */
typealias LocationPermissionChanged = LocationPermissionResult
