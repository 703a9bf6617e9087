package app.waitlist

/** The wait-list sheet's view model: the actor view model around the sheet's store (home.WaitListViewModel). */
typealias CheckInViewModel2 = app.ui.base.NoActionsViewModel
