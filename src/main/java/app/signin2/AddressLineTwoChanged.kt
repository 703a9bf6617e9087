/*
 * View event carrying the new text of the second address line.
 */
package app.signin2

data class AddressLineTwoChanged(val text: String) : ViewEvent()
