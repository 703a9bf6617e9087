package app.messagebanner

import androidx.compose.runtime.MutableLongState as ThrottleClock

/**
 * An action that invokes [onClick] only if the time elapsed since
 * this button's last click is at least [debounceMillis]. Clicks that occur
 * within the debounce window are ignored.
 */
class DebouncedClickAction(
    val debounceMillis: Long,
    val onClick: () -> Unit,
    val lastClickState: ThrottleClock,
) : Function0<Unit> {
    /**
     * The window counts from the last accepted click, because ignored clicks leave the stored time
     * unchanged.
     */
    override fun invoke() {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: debounceMillis 500, stored 1000, now 1300 gives 300 < 500, so the click is
        // ignored. At now 1500 it fires.
        val isWithinThrottle = currentTimeMillis - lastClickState.longValue < debounceMillis
        if (isWithinThrottle.not()) {
            // The time is stored before onClick runs, so the click still counts even if onClick
            // throws.
            lastClickState.longValue = currentTimeMillis
            onClick()
        }
    }
}
