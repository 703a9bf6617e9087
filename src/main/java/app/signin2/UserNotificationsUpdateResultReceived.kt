/*
 * Sign-in event carrying a nullable OperationResult of a notifications update.
 */
package app.signin2

import app.result3.OperationResult

data class UserNotificationsUpdateResultReceived(
    val result: OperationResult<Unit>?,
) : SignInEvent()
