/*
 * Serves as the pointerInput block for one list item. q stores the pointer input scope in
 * receiver. The first run of s builds the gesture callbacks around dragDropState and currentIndex,
 * bundles them in h0_2 and hands that, with the scope, to x8.b_2.z. Once that call returns or is
 * resumed, s returns Unit and the block does no further work.
 */
package app.lazylist.dragdrop

import app.ui.compose.DragStartCallback
import D.e0_2
import D.f0_2
import D.g0_2
import D.h0_2
import D.j0_2
import D0.G_2
import Ec.j_2
import Mc.F_2
import Y.Y_2
import lambdas.StateLambda
import yc.q_2

/**
 * 列表项的 pointerInput 协程：监听拖拽手势，并把各回调交给 DragDropState 处理
 */
class DragDropCoroutine(
    val dragDropState: DragDropState,
    val currentIndex: Y_2,
    continuation: Cc.a_2?,
) : j_2(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the gesture call, 1 while suspended in it; other values throw.
     */
    var label: Int = 0
    /**
     * Set only in q, from its value argument, and read at label 0 as the pointer input scope.
     */
    var receiver: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val pointerInputScope = p1 as G_2
        return (q(p2 as Cc.a_2, pointerInputScope) as DragDropCoroutine).s(Unit)
    }

    override fun q(completion: Cc.a_2, value: Any?): Cc.a_2 {
        val coroutine = DragDropCoroutine(dragDropState, currentIndex, completion)
        coroutine.receiver = value
        return coroutine
    }

    override fun s(result: Any?): Any? {
        val suspended = Dc.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                q_2.b(result)
                val pointerInputScope = receiver as G_2
                val dragStartCallback = DragStartCallback(dragDropState, currentIndex)
                // The two DragGestureCallback instances share one class and differ only in the
                // kind argument, 0 or 1.
                val dragCallback = DragGestureCallback(dragDropState, 0)
                val dragStopCallback = DragGestureCallback(dragDropState, 1)
                val dragCancelCallback = StateLambda(1, dragDropState)
                label = 1
                // 读取但未使用
                j0_2.a
                val dragStartWrapper = e0_2(0, dragStartCallback)
                val dragWrapper = f0_2(dragCallback, 0)
                // The callbacks are passed to h0_2 by position, so their order there, not the
                // variable names, decides which slot each fills; keep that order when editing.
                if (x8.b_2.z(
                        pointerInputScope,
                        h0_2(
                            g0_2.a,
                            F_2(),
                            null,
                            dragStartWrapper,
                            dragCancelCallback,
                            dragStopCallback,
                            dragWrapper,
                            null
                        ),
                        this
                    ) === suspended
                ) return suspended
            }
            // A resume after the gesture call only checks the result and then ends with Unit.
            1 -> {
                q_2.b(result)
            }
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine"
            )
        }
        return Unit
    }
}
