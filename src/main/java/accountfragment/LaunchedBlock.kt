package accountfragment

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A screen's effect block in the form the lowered LaunchedEffect takes: (scope, continuation). */
class LaunchedBlock(private val block: suspend (Wc.E_2) -> Unit) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(scope as Wc.E_2, continuation as Continuation<Unit>)
}
