/*
 * Salon message carrying a name, a place in line and an untyped wait list.
 */
package app.checkin8

internal data class ShowWaitList(
    val name: String,
    val placeInLine: Int,
    val waitList: List<*>
) : SalonMessage()
