/*
 * Runs the settle step after a drag as a resumable state machine. stopDragging launches it with an
 * offset measured before its own reset. It then makes two suspending calls on
 * dragDropState.animatedOffset, first with startOffset and then with 0 and the spec. Only after
 * the second call finishes does it set draggedIndex back to null.
 */
package app.lazylist.dragdrop

import Ec.j_2
import Wc.E_2
import yc.q_2

/**
 * 拖拽结束后，让偏移从起始值以弹簧动画回到 0，随后清除已拖拽项
 */
class AnimateOffsetCoroutine(
    val dragDropState: DragDropState,
    val startOffset: Float,
    continuation: Cc.a_2?,
) : j_2(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the first call, 1 while waiting on the startOffset call, 2 while waiting on the
     * call toward 0; any other value makes s throw.
     */
    var label: Int = 0

    /**
     * Each invoke builds a fresh copy with label 0 through q and starts it at once; the scope
     * argument is only cast, never used.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutineScope = p1 as E_2
        return (q(p2 as Cc.a_2, coroutineScope) as AnimateOffsetCoroutine).s(Unit)
    }

    override fun q(completion: Cc.a_2, value: Any?): Cc.a_2 {
        return AnimateOffsetCoroutine(dragDropState, startOffset, completion)
    }

    override fun s(result: Any?): Any? {
        val suspended = Dc.a_2.COROUTINE_SUSPENDED
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                if (currentLabel != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                q_2.b(result)
                dragDropState.draggedIndex.value = null
                return Unit
            }
            q_2.b(result)
        } else {
            q_2.b(result)
            label = 1
            // label is set before the call so that a suspension resumes at label 1, which falls
            // through to the second call.
            if (A.e_2.e(dragDropState.animatedOffset, this, startOffset) === suspended) return suspended
        }
        val spec = A.f_2.q(400.0f, 1.0f, 1)
        label = 2
        if (A.e_2.c(dragDropState.animatedOffset, 0.0f, spec, null, this, 12) === suspended) return suspended
        // Reached when the second call returns without suspending; the label 2 branch does the
        // same clear after a resume.
        dragDropState.draggedIndex.value = null
        return Unit
    }
}
