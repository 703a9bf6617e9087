package app.checkin8

/**
 * The alias is private, so only this file can use the short name.
 */
private typealias StateEvent = StateEvent2

data class NameTextChanged(val data: String) : StateEvent()
