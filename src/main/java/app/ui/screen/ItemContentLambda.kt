/*
 * Supplies three lazy-list item bodies, picked by id. id 0 draws a FavoriteItemRow for the
 * PopulatedState in target, and id 1 draws SearchContent with the Modifier in target. Any other id
 * wraps a row in DraggableItem for the DragDropState in target. callback holds the action callback
 * for ids 0 and 1 and the row content for the rest. The id 0 and last branches add change bits for
 * arguments the caller left unset, then skip when nothing changed.
 */
package app.ui.screen

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.lazylist.dragdrop.DragDropState
import app.lazylist.dragdrop.DraggableItemContent
import com.obrolio.android.core.model.webservices.result.Salon
import favoriteitem.FavoriteItemRow
import reorder.DraggableItem
import search.SearchContent
import app.salon.search.SearchState

/**
 * Item content lambdas that share one class and are told apart by [id].
 */
class ItemContentLambda : Function4<Any?, Any?, Any?, Any?, Any?> {
    @JvmField
    val id: Int

    @JvmField
    val target: Any

    @JvmField
    val callback: Function<*>

    /**
     * The caller must pair id with a matching target and callback type, because invoke casts both
     * without checks.
     */
    constructor(target: Any, callback: Function<*>, id: Int) {
        this.id = id
        this.target = target
        this.callback = callback
    }

    /**
     * Builds the id 1 search instance.
     */
    constructor(modifier: Modifier, onAction: (Any?) -> Unit) {
        id = 1
        callback = onAction
        target = modifier
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        when (id) {
            0 -> {
                val index = (first as Number).toInt()
                val draggableModifier = second as Modifier
                val composer = third as Composer
                val changed = (fourth as Number).toInt()
                // If the caller left index's bits (0xe) unset, the composer is asked, and 4
                // (changed) or 2 (unchanged) is recorded. The modifier gets 32 or 16 in the next
                // slot the same way.
                var dirty = if ((changed and 0xe) == 0) {
                    (if (composer.changed(index)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or if (composer.changed(draggableModifier)) 32 else 16
                }
                // For example, changed 128 with index and modifier both unchanged gives dirty 128
                // or 2 or 16 = 146, so a skipping composer jumps over the row.
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val populatedState = target as PopulatedState
                    val isEditing = populatedState.isEditing
                    // Throws IndexOutOfBoundsException if index is past the end of favoriteItems.
                    val item = populatedState.favoriteItems[index]
                    val itemModifier = c_2.c(Modifier, 1.0f)
                    // Moves the modifier's change bits from its slot here into the slot
                    // FavoriteItemRow reads for draggableModifier, its sixth parameter. The item's
                    // stability bits (Salon's compiler-made $stable, not readable from source) are 0.
                    val flags = (0 shl 9) or 0x6000 or ((dirty shl 12) and 0x70000)
                    val onAction = callback as (Any?) -> Unit
                    FavoriteItemRow(
                        isEditing,
                        populatedState.favoriteItemsEnabled,
                        onAction,
                        item,
                        itemModifier,
                        draggableModifier,
                        composer,
                        flags
                    )
                }
            }

            1 -> {
                val searchState = second as SearchState?
                val composer = third as Composer
                // A null SearchState draws nothing. The flags passed are 0, which leaves every
                // argument's change state for SearchContent to check.
                if (searchState != null) {
                    SearchContent(searchState, callback as (Any?) -> Unit, target as Modifier, composer, 0)
                }
            }

            else -> {
                // Flag handling is the same as in id 0, except that the first slot holds the item
                // scope and the second holds index.
                val itemScope = first as LazyItemScope
                val index = (second as Number).toInt()
                val composer = third as Composer
                val changed = (fourth as Number).toInt()
                var dirty = if ((changed and 0xe) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val content = callback as g0.a_2
                    val dragDropState = target as DragDropState
                    // Keeps the scope bits in place and shifts index's bits left by 3, because
                    // index moves from the second slot here to DraggableItem's third. For example,
                    // dirty 36 gives 4 or 0x6040 or 0x100 = 0x6144.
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
            }
        }
        return Unit
    }
}
