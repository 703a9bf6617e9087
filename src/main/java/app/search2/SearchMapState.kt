/*
 * Immutable inputs for the search map: markers, the user's location, permission and animation
 * flags, and whether the search-this-area button shows.
 */
package app.search2

import com.google.android.gms.maps.model.LatLng

data class SearchMapState(
    val animationTarget: SearchAnimationTarget?,
    val hasLocationPermissions: Boolean,
    val mapMarkers: List<*>,
    val myLocation: LatLng?,
    val shouldAnimateChanges: Boolean,
    val shouldForceLoadingState: Boolean,
    val shouldShowSearchThisAreaButton: Boolean
)
