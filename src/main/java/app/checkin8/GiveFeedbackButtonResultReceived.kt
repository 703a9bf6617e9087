/*
 * Form event delivering the Result returned for the give-feedback button, with any payload type.
 */
package app.checkin8

import app.result.Result

data class GiveFeedbackButtonResultReceived(val result: Result<*>) : FormEvent()
