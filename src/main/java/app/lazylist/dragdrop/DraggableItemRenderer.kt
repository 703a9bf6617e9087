/*
 * Renders one draggable list item. It wraps a base modifier with z_2.a, keyed on dragDropState and
 * carrying a DragDropCoroutine for this index, and passes the index and that modifier to
 * content.n.
 */
package app.lazylist.dragdrop

import D0.z_2
import Lc.c_2
import Y.d_2
import Y.l
import Y.p_2
import g0.a_2
import Y.N
import Y.T
import Y.q

/**
 * 可拖拽列表项渲染器
 *
 * 以 DraggableItem 为接收者，负责渲染单个可拖拽的列表项，并为其挂上拖拽手势
 */
class DraggableItemRenderer(
    val content: a_2,
    val index: Int,
    val dragDropState: DragDropState,
) : c_2 {

    override fun e(draggableItem: Any?, composer: Any?, changed: Any?): Any? {
        val composerValue = composer as l
        val changedFlags = (changed as Number).toInt()
        // Rendering is skipped only when the masked flags equal exactly 16 and the composer is
        // skipping. For example, changed 18 gives 18 and 0x51 = 16 and can skip, while 17 gives 17
        // and always renders.
        if ((changedFlags and 0x51) == 16 && (composerValue as p_2).skipping) {
            (composerValue as p_2).N()
        } else {
            val indexValue = index
            val modifierValue = k0.l.a
            val composerImpl = composerValue as p_2
            // T(764692285) and q(false) bracket the modifier creation; keep them paired when
            // moving code.
            composerImpl.T(764692285)
            // This tracked value, not the plain index Int, is what DragDropCoroutine receives.
            val currentIndex = d_2.S(indexValue, composerImpl)
            val modifier = z_2.a(modifierValue, dragDropState, DragDropCoroutine(dragDropState, currentIndex, null))
            composerImpl.q(false)
            content.n(indexValue, modifier, composerValue, 0)
        }
        return Unit
    }
}

/** The draggable item's content, under the name the list's item lambda uses. */
typealias DraggableItemContent = DraggableItemRenderer
