/*
 * Starts a suspending block as a coroutine in one of four modes, picked by the enum constant on
 * which invoke is called. Both invoke overloads split the same way: DEFAULT and ATOMIC go through
 * the interceptor of the completion's context, UNDISPATCHED runs the block at once on the calling
 * thread, and LAZY starts nothing. In every started mode the block's result or failure reaches
 * completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.intrinsics.startCoroutineCancellable

/**
 * Defines start options for coroutine builders.
 */
public enum class CoroutineStart {
    /**
     * Dispatched through the interceptor, and it can be cancelled before the block runs.
     */
    DEFAULT,
    LAZY,
    /**
     * Dispatched like DEFAULT but resumed with plain resumeWith, so there is no cancellation check
     * before the block begins.
     */
    ATOMIC,
    UNDISPATCHED,
    ;

    public val isLazy: Boolean get() = this === LAZY

    /**
     * Starts [block] as a coroutine with [completion] according to this start option.
     */
    @Suppress("UNCHECKED_CAST")
    public operator fun <T> invoke(
        block: suspend () -> T,
        completion: Continuation<T>,
    ): Unit =
        when (this) {
            DEFAULT -> {
                try {
                    block.createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit), null)
                } catch (e: Throwable) {
                    // The failure goes to completion first and is then rethrown, so the caller
                    // also sees the exception.
                    completion.resumeWith(Result.failure(e))
                    throw e
                }
            }

            ATOMIC -> block.createCoroutineUnintercepted(completion).intercepted().resumeWith(Result.success(Unit))
            UNDISPATCHED -> run {
                val result = try {
                    val context = completion.context
                    // The completion's thread context elements are installed for the synchronous
                    // part and restored in finally even if the block throws.
                    val oldState = updateThreadContext(context, null)
                    try {
                        block.startCoroutineUninterceptedOrReturn(completion)
                    } finally {
                        restoreThreadContext(context, oldState)
                    }
                } catch (e: Throwable) {
                    completion.resumeWith(Result.failure(e))
                    // Unlike DEFAULT, a failure here is only reported to completion and is not
                    // rethrown.
                    return@run
                }
                // COROUTINE_SUSPENDED means the block will resume completion itself later; any
                // other value is its finished result.
                if (result !== COROUTINE_SUSPENDED) {
                    completion.resumeWith(Result.success(result as T))
                }
            }

            // Nothing is started, and this call does not resume completion.
            LAZY -> Unit
        }

    /**
     * Starts [block] with [receiver] as a coroutine with [completion] according to this start option.
     */
    @Suppress("UNCHECKED_CAST")
    public operator fun <R, T> invoke(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>,
    ): Unit =
        when (this) {
            // This overload delegates DEFAULT to startCoroutineCancellable, without the
            // catch-and-rethrow used above.
            DEFAULT -> block.startCoroutineCancellable(receiver, completion)
            ATOMIC -> block.createCoroutineUnintercepted(receiver, completion).intercepted().resumeWith(Result.success(Unit))
            UNDISPATCHED -> run {
                val result = try {
                    val context = completion.context
                    val oldState = updateThreadContext(context, null)
                    try {
                        block.startCoroutineUninterceptedOrReturn(receiver, completion)
                    } finally {
                        restoreThreadContext(context, oldState)
                    }
                } catch (e: Throwable) {
                    completion.resumeWith(Result.failure(e))
                    return@run
                }
                if (result !== COROUTINE_SUSPENDED) {
                    completion.resumeWith(Result.success(result as T))
                }
            }

            LAZY -> Unit
        }
}
