package app.salon.search

import app.checkin5.CheckInResult
import app.parcel2.PermissionStatus
import app.search.SalonSearchState
import network.connectivity.NetworkConnection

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
   * Data describing what has happened to the current check-in operation.
   */
  val checkInResult: CheckInResult?,

  val currentLocationState: CurrentLocationState,

  /**
   * Indicates whether normal height padding was replaced with a larger padding.
   */
  val focusedPaddingActive: Boolean,

  val focusedSalonState: FocusedSalonState,

  val isRetrying: Boolean,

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
