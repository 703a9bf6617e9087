package app.checkin8

import app.checkin5.CheckInResult
import app.home.model.ProfileResult
import app.result.DataResult
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.coroutines.flow.FlowCollector
import network.connectivity.NetworkConnection

// Wraps each received value in the action selected by [kind] and passes it upstream;
// any other kind forwards the boolean value itself, but only when it is true.
class ActionStateFlowMapper(
    private val upstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Each kind fixes the value's type, and a wrong type throws ClassCastException, e.g. kind 5
     * given a Boolean. The generic List and DataResult casts check only the outer type.
     */
    override suspend fun emit(value: Any?) = when (kind) {
        0 -> upstream.emit(OnSalonUpdateReceived(value as DataResult<Salon>))
        1 -> upstream.emit(OnCheckInResultReceived2(value as CheckInResult))
        2 -> upstream.emit(OnFavoritesStateReceived(value as List<Salon>))
        3 -> upstream.emit(OnProfileResultReceived(value as ProfileResult))
        4 -> upstream.emit(OnUrgentInfoReceived(value as List<*>))
        5 -> upstream.emit(OnNetworkConnectionChanged(value as NetworkConnection))
        6 -> upstream.emit(OnCheckInResultReceived(value as CheckInResult))
        else -> if (value as Boolean) {
            upstream.emit(value)
        } else {
            Unit
        }
    }
}
