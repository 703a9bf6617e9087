/*
 * Salon message that carries a phone number to call.
 */
package app.checkin8

internal data class PlacePhoneCall(val phoneNumber: String) : SalonMessage()
