/*
 * Maps the screen's alert state to a scaffold mode and applies it on the given scope. Error alerts
 * request the default sheet, except a rect search error in portrait, which asks for a partial
 * bottom sheet. Location unavailable requests no sheet, and a missing permission or disabled
 * services reset it. With no alert, a check-in mode is replaced by the mode derived from the
 * screen config; otherwise nothing changes.
 */
package app.checkin.ui

import app.salon.search.SearchState
import app.search2.BottomSheetState
import app.search2.CheckInBase
import app.search2.ErrorLocationSearchResults
import app.search2.ErrorRectSearchResults
import app.search2.ErrorTermSearchResults
import app.search2.LocationUnavailable
import app.search2.RequiresPermissionState
import app.search2.RequiresServicesState
import app.search2.SearchModeController
import app.search2.SearchScaffoldMode
import app.search2.SheetRequestDefault
import app.search2.SheetRequestNone
import app.search2.SheetRequestReset
import app.search2.SheetState
import com.obrolio.android.extensions.ui.ScreenConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun sheetStateSyncEffect(
  scope: CoroutineScope,
  contentState: SearchModeController,
  screenState: SearchState
) {
  val expectedScaffoldMode = when (screenState.alertState) {
    is ErrorLocationSearchResults -> SheetRequestDefault
    is ErrorRectSearchResults -> {
      if (contentState.scaffoldState.screenConfig == ScreenConfig.PORTRAIT) {
        SearchScaffoldMode(BottomSheetState(SheetState.Partial))
      } else {
        SheetRequestDefault
      }
    }

    is ErrorTermSearchResults -> SheetRequestDefault
    is LocationUnavailable -> SheetRequestNone
    RequiresPermissionState,
    RequiresServicesState -> SheetRequestReset

    null -> {
      if (contentState.mode is CheckInBase) {
        SearchScaffoldMode.toScaffoldMode(contentState.scaffoldState.screenConfig)
      } else {
        null
      }
    }
  }

  // The update is launched rather than awaited, so this function returns before the mode is
  // changed.
  expectedScaffoldMode?.let {
    scope.launch { contentState.updateMode(it, null) }
  }
}
