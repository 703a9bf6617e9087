/*
 * Carries a text value as a ViewEvent.
 */
package app.signin2

data class StateChanged(val text: String) : ViewEvent()
