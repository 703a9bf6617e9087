package checkin

import app.action.AsyncAction
import app.checkin5.CheckIn
import app.result.Result

/**
 * Used while the self check-in screens are previewed through the debug setting: nothing is sent,
 * so there is no result.
 */
class FeatureCheckInAction : AsyncAction<Result<CheckIn>?>() {
    override suspend fun handleRequest(): Result<CheckIn>? = null
}
