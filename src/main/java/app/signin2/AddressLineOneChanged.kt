/*
 * View event carrying the new text of the first address line.
 */
package app.signin2

data class AddressLineOneChanged(val text: String) : ViewEvent()
