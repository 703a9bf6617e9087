package app.messagebanner

/**
 * A debounced listener for a toggle.
 * This class provides a listener that invokes the passed `onToggled` callback but only
 * if a specified delay has passed since the last handled toggle event.
 *
 * @param debounceMillis The minimum time interval between two handled toggle events.
 * @param onToggled The callback to be invoked when the toggle occurs, and the delay has passed.
 * @param lastToggleTime A long state that keeps track of the last handled toggle time.
 */
class DebouncedToggleListener(
    @JvmField val debounceMillis: Long,
    @JvmField val onToggled: () -> Unit,
    @JvmField val lastToggleTime: Y.d0_2
) : (Boolean) -> Unit {

    /**
     * isChecked is ignored, and dropped events leave lastToggleTime unchanged. With debounceMillis
     * 500 and a handled toggle at 1000, events at 1300 and 1400 are dropped and one at 1500 runs.
     */
    override fun invoke(isChecked: Boolean) {
        val currentTime = System.currentTimeMillis()

        // Ignore the event if the time since the last successful invocation is less than the debounce period
        if (currentTime - lastToggleTime.longValue < debounceMillis) {
            return
        }

        // Update the last toggle time to the current time on a successful invocation
        lastToggleTime.longValue = currentTime

        // Invoke the callback
        onToggled()
    }
}
