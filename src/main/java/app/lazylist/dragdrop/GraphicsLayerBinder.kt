/*
 * Feeds one of DragDropState's two offsets to graphicsLayer.s on each call. The kind 0 value
 * follows pendingIndex, itemOffset and scrollOffset, and is 0 when the dragged item is not
 * visible. animatedOffset is the value AnimateOffsetCoroutine works on after stopDragging.
 */
package app.lazylist.dragdrop

import r0.P_2
import A.d
import r0.s

/**
 * 将拖拽偏移应用到 graphicsLayer：kind 为 0 时取当前拖拽偏移，否则取动画中的偏移
 */
class GraphicsLayerBinder(
    val dragDropState: DragDropState,
    val kind: Int,
) : (P_2) -> Unit {
    override fun invoke(graphicsLayer: P_2) {
        when (kind) {
            0 -> {
                graphicsLayer.s(dragDropState.getDraggedItemOffset())
            }
            else -> {
                // Any kind other than 0, not just 1, takes this branch.
                graphicsLayer.s((dragDropState.animatedOffset.d() as Number).toFloat())
            }
        }
    }
}
