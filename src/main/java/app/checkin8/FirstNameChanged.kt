/*
 * Form event carrying the newly entered first name text.
 */
package app.checkin8

internal data class FirstNameChanged(val firstName: String) : FormEvent2()
