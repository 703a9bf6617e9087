package app.dialog

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app-wide channel of [UiMessage]s, collected by the activity's view model. Posting never
 * suspends: a slow collector loses the oldest messages, and one posted while nothing collects is
 * not kept.
 */
class DialogDispatcher {
    val messages =
        MutableSharedFlow<UiMessage>(
            replay = 0,
            extraBufferCapacity = 16,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
}
