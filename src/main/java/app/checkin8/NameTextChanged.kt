package app.checkin8

/**
 * Short name the check-in state events of this package extend.
 */
typealias StateEvent = StateEvent2

data class NameTextChanged(val data: String) : StateEvent()
