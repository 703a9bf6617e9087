/*
 * Unpacks a lazy list's item call (scope, index, composer, flags), works out which inputs changed,
 * and either skips the item or draws it as a DraggableItem wrapping the callback.
 */
package app.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.lazylist.dragdrop.DragDropState
import app.lazylist.dragdrop.DraggableItemContent
import reorder.DraggableItem

/**
 * A drag-drop list's item content (id 2 of the merged item-content lambda): each item drawn as a
 * DraggableItem of [target]'s drag-drop state, with [callback] as its content.
 */
class DraggableItemLambda(
    @JvmField val target: Any,
    @JvmField val callback: Function<*>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val itemScope = first as LazyItemScope
        val index = (second as Number).toInt()
        val composer = third as Composer
        val changed = (fourth as Number).toInt()
        // Bits 0xe hold the scope's flag: when the caller left them 0, the composer decides, with
        // 4 for changed and 2 for same.
        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Example: changed 128 with scope and index both the same gives 130, then 146, so the item
        // is skipped while the composer is skipping.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val content = callback as g0.a_2
            val dragDropState = target as DragDropState
            // dirty shl 3 moves the index bits from 0x70 into 0x380, DraggableItem's third
            // parameter.
            DraggableItem(
                itemScope,
                dragDropState,
                index,
                null,
                g0.b_2.c(-611049773, DraggableItemContent(content, index, dragDropState), composer),
                composer,
                (dirty and 0xe) or 0x6040 or ((dirty shl 3) and 0x380)
            )
        }
        return Unit
    }
}
