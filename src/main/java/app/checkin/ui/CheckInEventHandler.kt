/*
 * Dispatches check-in screen events: most go straight to callbacks the caller supplies, and three
 * change the search scaffold mode on a SearchModeController. Those mode changes run in coroutines
 * launched on the adapter scope, so invoke returns without waiting for them, and each one is made
 * with persist set to true.
 */
package app.checkin.ui

import app.adapter.AdapterScope
import app.salon.search.AppSettingsEvent
import app.salon.search.CancelSnackbarEvent
import app.salon.search.CheckInEventBase
import app.salon.search.ICSContentEvent
import app.salon.search.LocationPermissionsEvent
import app.salon.search.RequestLocationService
import app.salon.search.SalonRefreshEvent
import app.salon.search.ShowCheckIn
import app.salon.search.ShowCheckInEvent
import app.salon.search.ShowSalonDetails
import app.salon.search.ShowSortBottomSheet
import app.salon.search.ToggleSheetEvent
import app.search2.SearchModeController
import app.search2.SearchScaffoldMode
import app.search2.SheetRequestReset
import com.obrolio.android.extensions.ui.ScreenConfig
import kotlinx.coroutines.launch

/**
 * Because the class is itself a function of CheckInEventBase, an instance can be passed wherever
 * an event callback is expected.
 */
class CheckInEventHandler(
  private val scope: AdapterScope,
  private val onRequestAppSettings: () -> Unit,
  private val onRequestLocationPermissions: () -> Unit,
  private val onRequestLocationService: (RequestLocationService) -> Unit,
  private val onShowCheckIn: (ShowCheckIn) -> Unit,
  private val onShowCancelCheckinSuccessSnackbar: () -> Unit,
  private val onShowICSContent: () -> Unit,
  private val onShowSalonDetails: (ShowSalonDetails) -> Unit,
  private val onShowSortBottomSheet: (ShowSortBottomSheet) -> Unit,
  private val contentState: SearchModeController,
  private val screenConfig: ScreenConfig
) : (CheckInEventBase) -> Unit {

  override fun invoke(event: CheckInEventBase) {
    when (event) {
      // The target mode is the one SearchScaffoldMode derives from screenConfig, which is fixed
      // when the handler is constructed.
      ShowCheckInEvent -> scope.launch {
        contentState.setMode(persist = true, SearchScaffoldMode.toScaffoldMode(screenConfig))
      }

      AppSettingsEvent -> onRequestAppSettings()

      LocationPermissionsEvent -> onRequestLocationPermissions()

      is RequestLocationService -> onRequestLocationService(event)

      is ShowCheckIn -> onShowCheckIn(event)

      CancelSnackbarEvent -> onShowCancelCheckinSuccessSnackbar()

      ICSContentEvent -> onShowICSContent()

      // A refresh is handled by asking the controller for SheetRequestReset rather than by calling
      // a callback.
      SalonRefreshEvent -> scope.launch {
        contentState.setMode(persist = true, SheetRequestReset)
      }

      is ShowSalonDetails -> onShowSalonDetails(event)

      is ShowSortBottomSheet -> onShowSortBottomSheet(event)

      // switchMode chooses the next mode itself, so no target mode is passed here.
      ToggleSheetEvent -> scope.launch {
        contentState.switchMode(persist = true)
      }
    }
  }
}
