package app.lazylist.dragdrop

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Kind 0 is the drag callback: the dragged item follows the finger, trades places with the item
 * under its middle (onMove), and the list scrolls when it passes an edge. Any other kind ends the
 * drag.
 */
class DragGestureCallback(val dragDropState: DragDropState, val kind: Int) : () -> Unit, (Any?, Any?) -> Unit {
    override fun invoke() {
        dragDropState.stopDragging()
    }

    override fun invoke(change: Any?, dragAmount: Any?) {
        (change as PointerInputChange).consume()
        val state = dragDropState
        state.scrollOffset.floatValue += (dragAmount as Offset).y
        val dragged = state.findDraggedItem() ?: return
        val layoutInfo = state.lazyListState.layoutInfo
        val top = dragged.offset + state.getDraggedItemOffset()
        val bottom = top + dragged.size
        val middle = (top + bottom) / 2
        val target = layoutInfo.visibleItemsInfo.firstOrNull {
            it.index != dragged.index && middle.toInt() in it.offset..(it.offset + it.size)
        }
        if (target != null) {
            // The item keeps its place on screen: what the move shifts in the list comes off the drag.
            val position = state.itemOffset.intValue + state.scrollOffset.floatValue
            state.onMove(dragged.index, target.index)
            state.pendingIndex.value = target.index
            state.itemOffset.intValue = target.offset
            state.scrollOffset.floatValue = position - target.offset
        }
        when {
            bottom > layoutInfo.viewportEndOffset -> state.scrollEvents.trySend(bottom - layoutInfo.viewportEndOffset)
            top < layoutInfo.viewportStartOffset -> state.scrollEvents.trySend(top - layoutInfo.viewportStartOffset)
        }
    }
}
