package network.connectivity

/**
 * Whether the device has a usable network (cellular or Wi-Fi).
 */
enum class NetworkConnection {
    CONNECTED,
    DISCONNECTED,
}
