package app.reorder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.lazylist.dragdrop.DragDropState

/** A drag-and-drop list's item (reorder.DraggableItem) under the name the favourites list uses. */
fun ReorderableItemView(scope: LazyItemScope, state: DragDropState, index: Int, modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
    reorder.DraggableItem(scope, state, index, modifier, content, composer, changed)
