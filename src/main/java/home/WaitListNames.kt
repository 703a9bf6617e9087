package home

// WaitListViewModel's names for the wait list sheet's state, actions and events (package app.checkin8).

typealias WaitListViewState = app.checkin8.WaitListState

typealias WaitListAction = app.checkin8.WaitListAction

typealias WaitListEvent = app.checkin8.WaitListEvent

typealias WaitListState2 = app.checkin8.WaitListState2

internal typealias OnCheckInResultReceived2 = app.checkin8.OnCheckInResultReceived2

/** The sheet should close. */
typealias WaitListClosed = app.checkin8.WaitListEvent.CloseClicked

/** The user closed the sheet. */
typealias CloseWaitList = app.checkin8.WaitListAction.CloseClicked
