// Stand-in for a minified merged class of library helpers (xd.d_2); L = Compose's ScrollableState.scrollBy.
package xd

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object d_2 {
    /** scrollBy(value), called with an explicit continuation: the distance consumed, or COROUTINE_SUSPENDED. */
    @JvmStatic
    fun L(state: ScrollableState, value: Float, continuation: Continuation<Any?>): Any? =
        suspend { state.scrollBy(value) as Any? }.startCoroutineUninterceptedOrReturn(continuation)
}
