/*
 * Received event for a network connection change; toString prints the class name without the
 * trailing 2.
 */
package app.checkin8

import network.connectivity.NetworkConnection

internal data class OnNetworkConnectionChanged2(val networkConnection: NetworkConnection) : ReceivedEvent() {
    override fun toString(): String =
        "OnNetworkConnectionChanged(networkConnection=" + networkConnection + ")"
}
