/*
 * Received event carrying the favorites state as a list of untyped elements.
 */
package app.checkin8

internal data class OnFavoritesStateReceived2(val favoritesState: List<Any>) : ReceivedEvent()
