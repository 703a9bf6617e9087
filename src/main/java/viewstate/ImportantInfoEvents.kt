package viewstate

import app.checkin8.ShowCheckInProgress

// The important information screen's actions and events (its view model is app.checkin8.CheckInViewModel).

/** What the screen's view model sends it: CheckInEvent objects and ShowCheckInProgress. */
typealias ImportantInfoEvent = Any

typealias ViewCreated = app.checkin8.ImportantInfoAction

/** A tap on the link in the important information message. */
object MessageLinkClicked

/** The screen is left: dismissed or closed. */
typealias NavigateBack = app.checkin8.ClosedEvent

/** Go on to the check-in's progress. */
typealias CheckIn = ShowCheckInProgress

val ShowCheckInProgress.firstFlag: Boolean get() = hasCriticalOpMods
val ShowCheckInProgress.checkedInSource get() = source
val ShowCheckInProgress.secondFlag: Boolean get() = wasReadyNextVisible

/** The important information could not be had. */
object ShowErrorMessage : app.checkin8.CheckInEvent()

/** A notice snackbar. */
object ShowNotice : app.checkin8.CheckInEvent()
