/*
 * Dispatches an expanded mode at the collapsed anchor, with no index.
 */
package app.search2

suspend fun CollapseSheetEffect(sheetState: SheetViewModel) {
    sheetState.dispatch(SetModeAction(ExpandedMode(CheckInStatus.Collapsed)), null)
}
