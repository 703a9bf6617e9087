/*
 * Reads the Message Center inbox's unread count on demand, and turns the inbox's change callbacks
 * into a Flow that lasts as long as its collector.
 */
package app.messaging

import com.urbanairship.messagecenter.InboxListener
import com.urbanairship.messagecenter.MessageCenter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The Message Center inbox's unread count, now and as the inbox changes. */
class InboxMessagingRepository(private val messageCenter: MessageCenter) : MessagingDataLayer {

    override val messagingEnabledCount: Int
        get() = messageCenter.inbox.unreadCount

    override fun observeMessages(): Flow<Int> = callbackFlow {
        val listener = InboxListener { trySend(messageCenter.inbox.unreadCount) }
        messageCenter.inbox.addListener(listener)
        // The count is sent once right after registering, so a collector gets a value before any
        // change.
        trySend(messageCenter.inbox.unreadCount)
        awaitClose { messageCenter.inbox.removeListener(listener) }
    }
}
