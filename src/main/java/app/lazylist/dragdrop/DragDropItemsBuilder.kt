/*
 * Fills a LazyListScope for DragDropList. It adds count keyed entries, each rendered by a
 * DraggableItemLambda over state and draggableItemContent, and then one footer entry when a footer
 * is given.
 */
package app.lazylist.dragdrop

import app.form.ContentLambda
import H.k
import g0.a_2
import app.ui.screen.DraggableItemLambda
import Y.l

/**
 * 向 LazyColumn 添加可拖拽的列表项，以及可选的尾部内容
 */
class DragDropItemsBuilder(
    val count: Int,
    val state: DragDropState,
    val keyFactory: (Int) -> Any,
    val draggableItemContent: a_2,
    val footer: Function2<Any?, Any?, Any?>?,
) : (k) -> Unit {

    override fun invoke(lazyListScope: k) {
        val itemContent = DraggableItemLambda(state, draggableItemContent)
        H.LazyItems.n(
            lazyListScope,
            count,
            keyFactory,
            a_2(1992756277, itemContent, true),
            4
        )
        // A null footer adds nothing. With count 0 the footer is still added, so the list can hold
        // only that entry.
        footer?.let { footerContent ->
            H.LazyItems.l(
                lazyListScope,
                a_2(-2071592890, ContentLambda(6, footerContent), true)
            )
        }
    }
}
