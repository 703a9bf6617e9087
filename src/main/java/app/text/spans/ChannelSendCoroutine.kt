/*
 * Sends a single Unit signal on the channel, suspending until the channel accepts it or the
 * coroutine is cancelled.
 */
package app.text.spans

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

class ChannelSendCoroutine(
    private val channel: SendChannel<Unit>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        channel.send(Unit)
    }
}
