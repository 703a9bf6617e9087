/*
 * Scrolls a list state back to its first item as a suspendable block run on a CoroutineScope.
 * invoke builds a fresh instance through create, so each run starts at label 0. It then drives
 * invokeSuspend, which either finishes at once or suspends inside scroll and is resumed later with
 * label 1.
 */
package app.checkin.ui2

import continuations.Continuation
import kotlinx.coroutines.CoroutineScope
import intrinsics.CoroutineSingletons
import lists.DefaultSpacing
import lists.ScrollToItemBlock
import priority.ScrollPriority
import results.ResultKt
import suspending.SuspendLambda

class ScrollToTopCoroutine(
    val lazyListState: DefaultSpacing,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>?, Any?> {

    // State-machine label: 0 before the scroll is requested, 1 after
    var label = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>?): Any? {
        return (create(completion, scope) as ScrollToTopCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val current = label
        if (current != 0) {
            if (current != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            // label is set to 1 before scroll is called. When the suspended scroll resumes this
            // object, the second branch then only checks the result and returns Unit.
            label = 1
            val saver = DefaultSpacing.saver
            val state = lazyListState
            val scrollToItemBlock = ScrollToItemBlock(state, 0, 0, null)
            val outcome = state.scroll(ScrollPriority.Default, scrollToItemBlock, this)
            // When scroll returns COROUTINE_SUSPENDED, that marker is passed up so the caller
            // waits. Any other outcome falls through to return Unit immediately.
            if ((if (outcome != suspended) Unit else outcome) == suspended) {
                return suspended
            }
        }
        return Unit
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return ScrollToTopCoroutine(lazyListState, completion)
    }
}
