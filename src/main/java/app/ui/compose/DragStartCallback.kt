package app.ui.compose

import app.lazylist.dragdrop.DragDropState

/**
 * The drag-start callback of a drag-and-drop list: marks the item at the current index as the one
 * being dragged.
 */
class DragStartCallback(val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
            p1 as androidx.compose.ui.geometry.Offset
            val value = ((second as Y.Y_2).value as Number).toInt()
            val state = first as DragDropState
            // If no entry's a_4 equals the index, the drag state is left unchanged; otherwise
            // index and offset are set together.
            state.lazyListState.layoutInfo.visibleItemsInfo.find { it.index == value }?.let {
                state.pendingIndex.value = value
                state.itemOffset.intValue = it.offset
            }
            return Unit
    }
}
