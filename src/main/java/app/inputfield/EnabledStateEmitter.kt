/*
 * Suspends until the producer's channel accepts the given enabled flag.
 */
package app.inputfield

import kotlinx.coroutines.channels.ProducerScope

suspend fun emitEnabledState(
    enabledState: ProducerScope<Boolean>,
    isEnabled: Boolean
) {
    enabledState.send(isEnabled)
}
