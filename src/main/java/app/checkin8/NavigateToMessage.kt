/*
 * Plain data holder for the identifier of a message to navigate to.
 */
package app.checkin8

internal data class NavigateToMessage(val messageId: String)
