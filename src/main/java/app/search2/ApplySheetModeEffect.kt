/*
 * Works out the next sheet mode from the current one and dispatches it to the sheet view model,
 * passing the focused salon index only when leaving the hidden mode.
 */
package app.search2

import app.salon.search.SearchState
import com.obrolio.android.extensions.ui.ScreenConfig

suspend fun ApplySheetModeEffect(
    sheetState: SheetViewModel,
    searchState: SearchState
) {
    // Pending mode defers to the screen configuration, and anchored mode returns without
    // dispatching anything.
    val intent: SetModeAction = when (val mode = sheetState.sheetState.currentMode()) {
        is PendingMode -> SetModeAction.forScreenConfig(sheetState.sheetState.screenConfig)
        is ExpandedMode -> {
            val isSheetEnabled = sheetState.isSheetEnabled
            val isPortrait = sheetState.sheetState.screenConfig == ScreenConfig.PORTRAIT
            val isCollapsed = mode.bottomSheetAnchor == CheckInStatus.Collapsed
            // Example: enabled, landscape and at Partial gives Collapsed; a collapsed sheet always
            // moves to Partial; disabled, portrait and not collapsed gives HiddenMode.
            val m = when {
                isSheetEnabled && !isPortrait && !isCollapsed -> ExpandedMode(CheckInStatus.Collapsed)
                isCollapsed || (isSheetEnabled && isPortrait) -> ExpandedMode(CheckInStatus.Partial)
                else -> HiddenMode
            }
            SetModeAction(m)
        }
        HiddenMode -> {
            val anchor = when {
                // A nonzero focused index opens the sheet fully, and index zero opens it to
                // Expanded.
                searchState.focusedSalonIndex != 0 -> CheckInStatus.FullyExpanded
                else -> CheckInStatus.Expanded
            }
            val mode = ExpandedMode(bottomSheetAnchor = anchor)
            val intent = SetModeAction(mode)
            sheetState.dispatch(intent, searchState.focusedSalonIndex)
            return
        }
        is AnchoredMode -> return
    }

    sheetState.dispatch(intent, null)
}
