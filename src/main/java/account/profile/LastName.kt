/*
 * One ProfileInput case carrying last-name text; equality compares the text.
 */
package account.profile

data class LastName(val text: String) : ProfileInput()
