/*
 * Received event that asks for a retry, carrying the previous attempt's FavoriteTab.
 */
package app.checkin8

data class RetryHomeSalonStatusUpdate(val previousAttempt: FavoriteTab) : ReceivedEvent()
