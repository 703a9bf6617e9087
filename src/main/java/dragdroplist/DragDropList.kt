package dragdroplist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.lazylist.dragdrop.AutoScrollCoroutine
import app.lazylist.dragdrop.DragDropItemsBuilder
import app.lazylist.dragdrop.DragDropState
import kotlinx.coroutines.CoroutineScope

/**
 * A list whose [count] items can be reordered by dragging: [itemContent] draws each item, [footer]
 * (when given) follows them, and the list scrolls by itself while an item is dragged past an edge.
 */
@Suppress("UNCHECKED_CAST")
fun DragDropList(
    count: Int, keyFactory: (Int) -> Any, state: DragDropState, modifier: Modifier?, contentPadding: PaddingValues?,
    horizontalAlignment: Alignment.Horizontal?, footer: Function2<Any?, Any?, Any?>?, enabled: Boolean,
    verticalArrangement: Arrangement.Vertical?, itemContent: g0.a_2, composer: Composer, changed: Int,
) {
    Y.runComposable(composer) {
        LaunchedEffect(state) {
            (AutoScrollCoroutine(state, state.lazyListState, null) as suspend CoroutineScope.() -> Unit)(this)
        }
        LazyColumn(
            modifier ?: Modifier, state.lazyListState, contentPadding ?: PaddingValues(),
            verticalArrangement = verticalArrangement ?: Arrangement.Top,
            horizontalAlignment = horizontalAlignment ?: Alignment.Start,
            userScrollEnabled = enabled,
            content = DragDropItemsBuilder(count, state, keyFactory, itemContent, footer),
        )
    }
}
