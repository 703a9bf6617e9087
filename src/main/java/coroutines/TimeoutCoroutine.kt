/*
 * When run as a Runnable, cancels its own scope coroutine with a TimeoutCancellationException
 * whose message names timeMillis and which refers to this coroutine. nameString adds the same
 * limit to the debug name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.ScopeCoroutine

internal class TimeoutCoroutine<U : Any, in T : U>(
    @JvmField val timeMillis: Long,
    uCont: Continuation<U>,
) : ScopeCoroutine<T>(uCont.context, uCont),
    Runnable {
    override fun run() {
        // Reads the delay of this coroutine's context
        context.delay
        cancelCoroutine(TimeoutCancellationException("Timed out waiting for $timeMillis ms", this@TimeoutCoroutine))
    }

    override fun nameString(): String =
        "${super.nameString()}(timeMillis=$timeMillis)"
}
