package account.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import network.connectivity.NetworkConnection

/**
 * The salon searches' reconnect source: emits each time the network comes back after the
 * collection started (the current state is skipped).
 */
class SalonApiSource(private val networkInfoFlow: Flow<NetworkConnection>) {
    fun toFlow(): Flow<NetworkConnection> =
        networkInfoFlow.drop(1).filter { it == NetworkConnection.CONNECTED }
}
