/*
 * One ProfileInput case carrying phone-number text; equality compares the text.
 */
package account.profile

data class PhoneNumber(val text: String) : ProfileInput()
