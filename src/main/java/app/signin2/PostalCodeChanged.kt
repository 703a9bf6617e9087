/*
 * View event carrying the entered postal code text as a string.
 */
package app.signin2

internal data class PostalCodeChanged(val text: String) : ViewEvent()
