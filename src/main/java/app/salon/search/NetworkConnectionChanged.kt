/*
 * Search event that carries the new network connection after it changes.
 */
package app.salon.search

import network.connectivity.NetworkConnection

data class NetworkConnectionChanged(val networkConnection: NetworkConnection) : SearchEvent()
