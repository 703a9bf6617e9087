/*
 * One ProfileInput case carrying first-name text; equality compares the text.
 */
package account.profile

data class FirstName(val text: String) : ProfileInput()
