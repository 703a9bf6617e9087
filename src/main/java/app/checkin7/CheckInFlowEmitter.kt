package app.checkin7

import app.home.model.ProfileResult
import app.splash.OnAirshipChannelIdReceived
import app.splash.OnProfileResultReceived
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each collected value to the action chosen by kind and emits it downstream: kind 9 wraps
 * the account's profile result, kind 10 the notification channel id.
 */
class CheckInFlowEmitter(
    val delegate: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            9 -> delegate.emit(OnProfileResultReceived(value as ProfileResult?))
            10 -> delegate.emit(OnAirshipChannelIdReceived(value as String?))
            else -> throw IllegalArgumentException("No mapping for kind $kind")
        }
    }
}
