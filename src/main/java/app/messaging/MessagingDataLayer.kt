package app.messaging

import kotlinx.coroutines.flow.Flow

/**
 * The message inbox: how many messages are unread, and that count as it changes.
 */
interface MessagingDataLayer {
    val messagingEnabledCount: Int

    fun observeMessages(): Flow<Int>
}
