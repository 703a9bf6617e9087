/*
 * Salon message that carries an address to open in a map.
 */
package app.checkin8

internal data class OpenMap(val address: String) : SalonMessage()
