/*
 * Tracks the networks that the connectivity callback reports as available and turns that set into
 * a connected or disconnected state flow. The flow starts at DISCONNECTED.
 */
package network.connectivity

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.AppLogger
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class NetworkStatusCallback : ConnectivityManager.NetworkCallback() {

    /**
     * This set is backed by a concurrent map, so adds and removes from callback threads need no
     * extra locking.
     */
    private val activeNetworks: MutableSet<Network> =
        Collections.newSetFromMap(ConcurrentHashMap<Network, Boolean>()).apply {
            addAll(emptyArray<Network>())
        }
    private val statusFlow = MutableStateFlow(NetworkConnection.DISCONNECTED)
    val statusFlowAdapter = statusFlow.asStateFlow()

    private fun updateStatus(newStatus: NetworkConnection) {
        AppLogger.logError("Network Status Changed: $newStatus")
        statusFlow.value = newStatus
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // The status changes to CONNECTED only for the first network. A second network that
        // arrives while one is active emits nothing.
        if (activeNetworks.isEmpty()) {
            updateStatus(NetworkConnection.CONNECTED)
        }
        activeNetworks.add(network)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // Removing a network that is not tracked does nothing. DISCONNECTED is emitted only when
        // the last tracked network is lost.
        activeNetworks.remove(network)
        if (activeNetworks.isEmpty()) {
            updateStatus(NetworkConnection.DISCONNECTED)
        }
    }
}
