package app.search2

/** Switches the sheet to [HiddenMode]. */
suspend fun HiddenModeEffect(sheetState: SheetViewModel) {
    // Passes no salon index, unlike the hidden-to-expanded transition.
    sheetState.dispatch(SetModeAction(HiddenMode), null)
}
