package app.text.spans

import androidx.compose.runtime.MutableLongState

/**
 * Runs onClick unless the last accepted click was less than duration milliseconds ago; the time
 * of each accepted click is kept in lastClickTimeMillis.
 */
class DebouncedClick(
    private val duration: Long,
    private val onClick: () -> Unit,
    private val lastClickTimeMillis: MutableLongState,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        if (now - lastClickTimeMillis.longValue >= duration) {
            lastClickTimeMillis.longValue = now
            onClick()
        }
    }
}
