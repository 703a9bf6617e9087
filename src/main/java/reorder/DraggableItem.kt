package reorder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex
import app.lazylist.dragdrop.DragDropState
import app.lazylist.dragdrop.GraphicsLayerBinder

/**
 * One item of a drag-and-drop list: the item being dragged follows the drag over the others, the
 * one just dropped slides back to rest, and the rest move to their new places.
 */
@Suppress("UNCHECKED_CAST")
fun DraggableItem(scope: LazyItemScope, state: DragDropState, index: Int, modifier: Modifier?, content: Any, composer: Composer, changed: Int) {
    Y.runComposable(composer) {
        val placed = when (index) {
            state.pendingIndex.value -> Modifier.zIndex(1f).graphicsLayer(GraphicsLayerBinder(state, 0))
            state.draggedIndex.value -> Modifier.zIndex(1f).graphicsLayer(GraphicsLayerBinder(state, 1))
            else -> with(scope) { Modifier.animateItem() }
        }
        Column(placed.then(modifier ?: Modifier)) { (content as @Composable ColumnScope.() -> Unit)() }
    }
}
