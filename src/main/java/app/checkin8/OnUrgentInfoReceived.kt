/*
 * UI event delivering urgent info as a list of unchecked elements.
 */
package app.checkin8

internal data class OnUrgentInfoReceived(val urgentInfo: List<*>) :
    UiEvent2()
