package common

/**
 * How the check-in progress screen presents one kind of check-in: the message shown at each
 * progress step, in light and dark theme, and an optional title (0 for none).
 */
abstract class CheckInTypeState(val id: Int) {
    abstract val lightMessages: Map<*, *>

    abstract val darkMessages: Map<*, *>

    open val titleRes: Int
        get() = 0
}
