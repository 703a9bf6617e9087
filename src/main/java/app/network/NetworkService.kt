package app.network

/** The network connectivity monitor, under the name the check-in data layer takes it by. */
typealias NetworkService = network.connectivity.NetworkMonitor
