package app.state

/** The full-screen sheet's state: its screens come from its inner navigation graph. */
data object BottomSheetState
