/*
 * UI event reporting the latest network connection status to the screen.
 */
package app.checkin8

import network.connectivity.NetworkConnection

internal data class OnNetworkConnectionChanged(val networkConnection: NetworkConnection) :
    UiEvent2()
