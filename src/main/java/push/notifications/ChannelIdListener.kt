package push.notifications

import com.urbanairship.channel.AirshipChannel
import com.urbanairship.channel.AirshipChannelListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes [continuation] with the created channel ID (or null when blank) and unregisters itself.
 */
internal class ChannelIdListener(
    private val continuation: CancellableContinuation<String?>,
    private val registry: AirshipChannel,
) : AirshipChannelListener {

    /**
     * A blank ID resumes with null instead of waiting again; the listener unregisters after its
     * first callback.
     */
    override fun onChannelCreated(channelId: String) {
        registry.removeChannelListener(this)
        if (continuation.isActive) {
            continuation.resume(channelId.takeUnless { it.isBlank() })
        }
    }
}
