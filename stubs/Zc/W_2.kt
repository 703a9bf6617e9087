// Stand-in for the minified kotlinx.coroutines.flow.FlowKt: q = merge, f = callbackFlow, e = conflate, p = launchIn, r = receiveAsFlow.
package Zc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow

object W_2 {
    @JvmStatic
    fun <T> q(vararg flows: Flow<T>): Flow<T> = merge(*flows)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> f(block: Function2<*, *, *>): Flow<T> =
        callbackFlow(block as suspend ProducerScope<T>.() -> Unit)

    /** callbackFlow whose block is a suspend function taking the producer scope. */
    @JvmStatic
    @JvmName("fSuspend")
    fun <T> f(block: suspend (ProducerScope<T>) -> Unit): Flow<T> = callbackFlow { block(this) }

    @JvmStatic
    fun <T> e(flow: Flow<T>): Flow<T> = flow.conflate()

    @JvmStatic
    fun <T> p(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)

    @JvmStatic
    fun <T> r(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()
}
