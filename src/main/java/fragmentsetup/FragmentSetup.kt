package fragmentsetup

/** A screen's view model, made from the screen: ScreenViewModelFunction under the name the screens' bases take it by. */
typealias FragmentSetup = app.checkin6.ScreenViewModelFunction
