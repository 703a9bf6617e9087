package formui

/** The sweepstakes entry form's submit button (ScreenActionBarContent, any kind but 1): (state, kind, fragment). */
typealias EntryFormContentLambda = app.ui.compose.ScreenActionBarContent
