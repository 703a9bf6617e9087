/*
 * Suspends until the holder's eventChannel, cast to Channel, accepts the value.
 */
package app.store

import kotlinx.coroutines.channels.Channel

class SendEventLambda(
    private val holder: StateHolderBase,
    private val value: Any?,
) {
    suspend fun invoke() {
        (holder.eventChannel as Channel<Any?>).send(value)
    }
}
