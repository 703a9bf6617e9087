/*
 * Form event carrying the new last name; prints without the 2.
 */
package app.checkin8

internal data class LastNameChanged2(val lastName: String) : FormEvent2() {
    override fun toString(): String {
        return "LastNameChanged(lastName=$lastName)"
    }
}
