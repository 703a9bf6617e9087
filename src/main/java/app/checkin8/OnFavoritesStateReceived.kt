/*
 * UI event delivering a favorites list whose element type is unchecked.
 */
package app.checkin8

internal data class OnFavoritesStateReceived(val data: List<*>) :
    UiEvent2()
