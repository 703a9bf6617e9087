/*
 * Chooses a scaffold mode for the sheet when results arrive and the expanded flag is not set, and
 * otherwise clears the flag. Unfiltered nearby results fully expand the sheet in landscape and use
 * the mode derived from the screen config elsewhere. Filtered results that are not a term search
 * get that derived mode only while the sheet is collapsed.
 */
package app.checkin.ui

import androidx.compose.runtime.MutableState
import app.salon.search.SearchState
import app.search2.BottomSheetState
import app.search2.FilteredSearchOption
import app.search2.ResultState
import app.search2.SearchModeController
import app.search2.SearchScaffoldMode
import app.search2.SheetState
import app.search2.UnfilteredState
import com.obrolio.android.extensions.ui.ScreenConfig

internal suspend fun sheetExpandEffect(
  screenState: SearchState,
  contentState: SearchModeController,
  expandedFlag: MutableState<Boolean>
) {
  val resultsState = screenState.resultsState

  // A set flag blocks the mode update for this pass and is then cleared below, so it suppresses
  // exactly one update.
  if (resultsState is ResultState && !expandedFlag.value) {
    val isNearbySalons = resultsState is UnfilteredState
    val isNonCollapsedSearchResults =
      resultsState is FilteredSearchOption && !resultsState.isTermSearch &&
      contentState.scaffoldState.mode.anchor == SheetState.Collapsed
    val expectedScaffoldMode =
      if (isNearbySalons && contentState.scaffoldState.screenConfig === ScreenConfig.LANDSCAPE) {
        SearchScaffoldMode(BottomSheetState(SheetState.Expanded))
      } else if (isNearbySalons || isNonCollapsedSearchResults) {
        SearchScaffoldMode.toScaffoldMode(contentState.scaffoldState.screenConfig)
      } else {
        null
      }

    if (expectedScaffoldMode != null) {
      contentState.updateMode(expectedScaffoldMode, null)
    }
    // Returning here skips the clearing step, since the flag is already false on this path.
    return
  }

  if (expandedFlag.value) {
    expandedFlag.value = false
  }
}
