/*
 * Keeps pulling Float deltas from dragDropState.scrollEvents and passes each, with lazyListState,
 * to xd.d_2.L. It never completes on its own: s only returns the suspension marker or throws. At
 * label 1 it waits for the next event, whose value arrives as result. At label 2 it waits on the
 * scroll call, and the else branch then asks for the next event.
 */
package app.lazylist.dragdrop

import Ec.j_2
import H.G_2
import Wc.E_2
import yc.q_2

/**
 * 持续从 scrollEvents 接收滚动量，并让列表滚动相应距离
 */
class AutoScrollCoroutine(
    val dragDropState: DragDropState,
    val lazyListState: G_2,
    continuation: Cc.a_2?,
) : j_2(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutineScope = p1 as E_2
        return (q(p2 as Cc.a_2, coroutineScope) as AutoScrollCoroutine).s(Unit)
    }

    override fun q(completion: Cc.a_2, value: Any?): Cc.a_2 {
        return AutoScrollCoroutine(dragDropState, lazyListState, completion)
    }

    override fun s(result: Any?): Any? {
        val suspended = Dc.a_2.COROUTINE_SUSPENDED
        var received: Any? = result
        if (label == 1) {
            q_2.b(received)
        } else {
            if (label != 0 && label != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            q_2.b(received)
            label = 1
            // A resume at label 2 also lands here, so each finished scroll call leads straight to
            // receiving the next delta.
            received = dragDropState.scrollEvents.h(this)
            if (received === suspended) return suspended
        }
        do {
            // Example: a received 12.5f passes through the Number cast unchanged as 12.5.
            val delta = (received as Number).toFloat()
            label = 2
            if (xd.d_2.L(lazyListState, delta, this) === suspended) return suspended
            label = 1
            received = dragDropState.scrollEvents.h(this)
        } while (received !== suspended)
        return suspended
    }
}
