/*
 * View event carrying the entered city text as a plain string.
 */
package app.signin2

internal data class CityChanged(val text: String) : ViewEvent()
