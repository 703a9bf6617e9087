/*
 * Holds the shared state of one drag-and-drop list, which the renderer, the gesture callbacks and
 * the graphics layer all read. pendingIndex marks the item being dragged. That item's offset is
 * derived from itemOffset, scrollOffset and where lazyListState currently places it. stopDragging
 * moves the index to draggedIndex and launches AnimateOffsetCoroutine in scope, which clears
 * draggedIndex when its calls finish.
 */
package app.lazylist.dragdrop

import H.G_2
import H.w_2
import Wc.I_2
import Y.T
import Y.d_2
import Y.f0_2
import app.security.l

/**
 * 拖拽列表状态管理类
 *
 * 记录正在拖拽的项及其偏移，并在拖拽结束时以动画让该项回位。
 */
class DragDropState(
    val lazyListState: G_2,
    val onMove: (Int, Int) -> Unit,
    val scope: cd.e_2,
) {
    val scrollOffset = d_2.M(0.0f)
    val itemOffset = d_2.N(0)
    val draggedIndex: f0_2<Int?> = d_2.P(null, T.i)
    val animatedOffset = A.f_2.a(0f)
    val pendingIndex: f0_2<Int?> = d_2.P(null, T.i)
    val isDragging: f0_2<Boolean> = d_2.P(false, T.i)
    val scrollEvents = l.b<Float>(0, 7, null)

    /**
     * Only visible items are searched, so the result is null when pendingIndex is null or the item
     * has scrolled out of view.
     */
    fun findDraggedItem(): w_2? {
        return (lazyListState.layoutInfo.visibleItemsInfo as Iterable<*>).firstOrNull {
            val value = pendingIndex.value
            value != null && (it as w_2).index == value
        } as w_2?
    }

    fun getDraggedItemOffset(): Float {
        val draggedItem = findDraggedItem()
        // Example: itemOffset 300, scrollOffset 20.5, item offset 250 gives 70.5. Returns 0 when no item
        // matches.
        return if (draggedItem != null) (itemOffset.intValue + scrollOffset.floatValue - draggedItem.offset) else 0f
    }

    fun stopDragging() {
        val pending = pendingIndex.value
        if (pending != null) {
            draggedIndex.value = pending
            // Read before the resets below; once pendingIndex is null, findDraggedItem finds
            // nothing and the start offset would be 0.
            val startOffset = getDraggedItemOffset()
            I_2.q(scope, null, null, AnimateOffsetCoroutine(this, startOffset, null), 3)
        }
        // These resets run even when nothing was pending, so a stop without a drag just zeroes the
        // offsets.
        scrollOffset.floatValue = 0.0f
        pendingIndex.value = null
        itemOffset.intValue = 0
    }
}
