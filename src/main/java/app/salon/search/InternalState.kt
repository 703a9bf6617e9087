package app.salon.search

import app.checkin5.CheckIn
import app.parcel2.PermissionStatus
import app.search.SalonSearchState
import network.connectivity.NetworkConnection
import app.signup.feature.UrgentInfo

/**
 * The state that drives the search experience.
 *
 * @property currentLocationState location data obtained from the device.
 * @property locationPermissions the status of the location permissions.
 * @property networkConnection device's network connection.
 */
internal data class InternalState(
  val analyticsResultsViewState: AnalyticsResultsViewState,

  /**
   * An optional property describing the target for a feature animation.
   */
  val animationTarget: AnimationTarget?,

  val alerts: AlertsSet,

  /**
   * The current check-in, if any.
   */
  val checkInState: CheckIn?,

  val currentLocationState: CurrentLocationState,

  /**
   * Indicates whether the map has loaded.
   */
  val isMapLoaded: Boolean,

  val focusedSalonState: FocusedSalonState,

  val isRefreshSnackbarEnabled: Boolean,

  val isRetryingLocationLookup: Boolean,

  val locationPermissions: PermissionStatus,

  val networkConnection: NetworkConnection,

  val salonSearchState: SalonSearchState,

  val searchConfig: SearchConfig,

  val shouldLogSearchResults: Boolean,

  /**
   * Indicates whether the full-screen error should be shown.
   */
  val shouldShowFullScreenError: Boolean,

  /**
   * Indicates whether the search this area button should be shown.
   */
  val shouldShowSearchThisAreaButton: Boolean,

  val typeAheadState: TypeAheadState,

  /**
   * List of urgent information for the user.
   */
  val urgentInfoList: List<UrgentInfo>,
)
