/*
 * Collapses an expanded sheet whenever the pager reports that it is scrolled.
 */
package app.search2

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * Reacts to the sheet's scroll state together with its current mode.
 */
suspend fun SheetStateCollector(
    sheetState: SheetViewModel
) {
    // An emission from either flow re-evaluates the pair, so a mode change while already scrolled
    // also collapses; collect() only drives the combination.
    combine(
        sheetState.sheetState.isScrolled,
        snapshotFlow { sheetState.sheetState.currentMode() },
    ) { isScrolled, currentMode ->
        if (isScrolled && currentMode is ExpandedMode) {
            sheetState.dispatch(SetModeAction(ExpandedMode(CheckInStatus.Collapsed)), null)
        }
    }.collect()
}
