/*
 * Requests a scroll when any loaded result is selected, and allows back navigation only when the
 * results hold no salons.
 */
package app.checkin.ui

import app.salon.search.SearchState
import app.search2.ActionRequestScroll
import app.search2.Loaded
import app.search2.LoadingState2
import app.search2.ResultState
import app.search2.SearchModeController
import app.search2.SearchScaffoldMode

suspend fun emptySalonStateEffect(screenState: SearchState, contentState: SearchModeController) {
  val resultsState = screenState.resultsState
  when (resultsState) {
    is Loaded -> {
      if (resultsState.results.any { it.isSelected }) {
        contentState.updateMode(SearchScaffoldMode(ActionRequestScroll), null)
      }
    }

    is ResultState, is LoadingState2 -> {
      // no-op
    }
  }
  // This runs after the when block for every result state, including loading ones.
  contentState.allowBackNavigation = resultsState.salons().isEmpty()
}
