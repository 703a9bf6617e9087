// Stand-in: com.google.firebase.messaging.t_2, an R8-merged minified class parked in the messaging package (no messaging API): a title property (kind 9, its text style in c), the push channel's registration step, and an actor factory that no screen of this build uses.
package com.google.firebase.messaging

import app.store.StateCollectorOwner
import app.store.StateHolderBase
import app.support2.TaggedHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow

class t_2(val kind: Int) : StateCollectorOwner {
    /** Kind 9: the title's text style. */
    @JvmField
    var c: Any? = null

    override fun createStateHolder(
        scope: CoroutineScope,
        actionChannel: SendChannel<*>,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: Channel<*>,
        savedStateMap: TaggedHolder,
    ): StateHolderBase = throw UnsupportedOperationException("t_2 kind $kind makes no store")

    companion object {
        /** Registers the push channel: the push service is a stand-in here, so there is nothing to send. */
        @JvmStatic
        fun e(manager: t_2) = Unit
    }
}
