/*
 * Flashes a boolean state: sets it true, waits 100 ms, then sets it false. If cancelled during the
 * delay, the state stays true.
 */
package app.text.spans

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FlashStateCoroutine(
    private val state: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        state.value = true
        delay(100)
        state.value = false
    }
}
