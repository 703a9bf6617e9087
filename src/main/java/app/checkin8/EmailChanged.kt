/*
 * Form event carrying the newly entered email address text.
 */
package app.checkin8

internal data class EmailChanged(val email: String) : FormEvent2()
