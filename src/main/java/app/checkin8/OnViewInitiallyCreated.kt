/*
 * Plain data holder for the message identifier, which may be null, given when the view is first
 * created.
 */
package app.checkin8

internal data class OnViewInitiallyCreated(val messageId: String?)
