// Stand-in for the minified kotlinx.coroutines.channels.BufferedChannel: a channel of the given capacity, handed on to the real one.
package Yc

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

open class g_2<E> internal constructor(delegate: Channel<E>) : Channel<E> by delegate {
    constructor(capacity: Int, onUndeliveredElement: ((E) -> Unit)?) :
        this(Channel(capacity, BufferOverflow.SUSPEND, onUndeliveredElement))

    /** receive, called with an explicit continuation: the element, or COROUTINE_SUSPENDED. */
    fun h(continuation: Continuation<Any?>): Any? =
        suspend { receive() as Any? }.startCoroutineUninterceptedOrReturn(continuation)
}
