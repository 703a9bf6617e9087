/*
 * Registers a network callback for cellular or Wi-Fi transports as soon as it is constructed. It
 * exposes the callback's connection status both as a state flow and as a one-off snapshot getter.
 */
package network.connectivity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import logging.AppLogger

class NetworkMonitor(
    connectivityManager: ConnectivityManager,
) {
    private val callback = NetworkStatusCallback()
    val status = callback.statusFlowAdapter

    init {
        val transportRequest =
            try {
                NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build()
            } catch (exception: NullPointerException) {
                // If building the transport-filtered request throws, a default request with no
                // added transports is registered instead, so monitoring still starts.
                AppLogger.logWarnWithError(exception, "Failed to create Network Transport Request")
                NetworkRequest.Builder().build()
            }
        connectivityManager.registerNetworkCallback(transportRequest, callback)
    }

    fun currentStatus(): NetworkConnection = status.value
}
