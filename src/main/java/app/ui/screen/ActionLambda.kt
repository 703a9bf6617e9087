/*
 * Routes two-argument callbacks through one class. The id picks the branch, and target holds the
 * object that branch needs: a move callback, a DragDropState, a MetadataFragment or a
 * HomeFragment. The drag branch reads DragDropState only through the private extension properties
 * at the end of the file. It updates the stored drag delta and the pending index as the pointer
 * moves. Each branch casts its arguments and target without checks, so an id paired with the wrong
 * target fails with ClassCastException when invoked.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.screen

import app.signin2.FavoriteSalonDragged as MoveItem
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.lazylist.dragdrop.DragDropState
import com.obrolio.android.app.ui.fragment.MetadataFragment
import com.obrolio.android.core.navigation.model.ObroLioDirections
import com.obrolio.android.home.ui.fragment.HomeFragment
import app.ui2.Bundles.getTab as getTabDirections
import hometab.TabSelected
import app.splash.OnDataLongClicked as ShowMetadataValue
import app.ui.base.NavigatingComposeFragment.Companion.sendEventInViewScope as navigate

/**
 * Two-argument lambdas that share one class and are told apart by [id].
 */
class ActionLambda(@JvmField val id: Int, @JvmField val target: Any?) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (id) {
            0 -> {
                // id 0 sends a reorder from one position to another as a MoveItem event to the
                // callback held in target, and both arguments must be Ints.
                val from = first as Int
                val to = second as Int
                val sendAction = target as (Any?) -> Unit
                sendAction.invoke(MoveItem(from, to))
            }

            1 -> {
                val change = first as PointerInputChange
                val dragAmount = second as Offset
                // Consumes the pointer change so other gesture handlers do not also act on this
                // drag.
                change.consume()
                val dragDropState = target as DragDropState
                // Only the vertical component is added, and the sign of the running total later
                // picks the overscroll direction.
                dragDropState.draggingItemDraggedDelta += dragAmount.y
                val draggingItem = dragDropState.draggingItemLayoutInfo
                // When no dragged item is found in the layout, only the delta is stored.
                if (draggingItem != null) {
                    val startOffset = dragDropState.draggingItemOffset + draggingItem.offset
                    val endOffset = startOffset + draggingItem.size
                    // This is the midpoint of the dragged row; for example, startOffset 100 and
                    // size 60 give endOffset 160 and middleOffset 130.
                    val middleOffset = ((endOffset - startOffset) / 2.0f + startOffset).toInt()
                    val state = dragDropState.state
                    // While the last item is locked it can't be a drop target.
                    val lockedIndex = (state.layoutInfo.totalItemsCount - 1).takeIf { dragDropState.isLastItemLocked }
                    // The first visible row, other than the dragged one, whose span contains the
                    // midpoint becomes the drop target. Since isLastItemLocked is false,
                    // lockedIndex is null and no row is excluded on that account.
                    val targetItem = state.layoutInfo.visibleItemsInfo.firstOrNull { item ->
                        item.index != lockedIndex &&
                            draggingItem.index != item.index &&
                            middleOffset in item.offset..(item.offset + item.size)
                    }
                    if (targetItem != null) {
                        val firstVisibleIndex = state.firstVisibleItemIndex
                        // When the first visible row takes part in the swap, the current first
                        // index and offset are requested again, so the list keeps its scroll
                        // position instead of following the moved row.
                        if (draggingItem.index == firstVisibleIndex || targetItem.index == firstVisibleIndex) {
                            state.requestScrollToItem(firstVisibleIndex, state.firstVisibleItemScrollOffset)
                        }
                        dragDropState.onMove(draggingItem.index, targetItem.index)
                        // This must follow onMove, so the stored index names the slot the row was
                        // just moved into.
                        dragDropState.draggingItemIndex = targetItem.index
                    } else {
                        // Scroll by how far the dragged item reaches past the viewport.
                        val overscroll = when {
                            // Dragging down with endOffset 1200 and viewportEndOffset 1000 sends
                            // 200; with endOffset 900 the result is coerced to 0 and nothing is
                            // sent.
                            dragDropState.draggingItemDraggedDelta > 0.0f ->
                                (endOffset - state.layoutInfo.viewportEndOffset).coerceAtLeast(0.0f)

                            // Dragging up, a startOffset of -50 against a viewportStartOffset of 0
                            // gives -50, while a row still inside the viewport gives 0.
                            dragDropState.draggingItemDraggedDelta < 0.0f ->
                                (startOffset - state.layoutInfo.viewportStartOffset).coerceAtMost(0.0f)

                            else -> 0.0f
                        }
                        if (overscroll != 0.0f) {
                            // trySend does not suspend, and its result is ignored, so the scroll
                            // amount is lost if the channel cannot take it.
                            dragDropState.scrollChannel.trySend(overscroll)
                        }
                    }
                }
            }

            2 -> {
                val title = first as String
                val value = second as String
                val fragment = target as MetadataFragment
                // id 2 has the fragment emit a ShowMetadataValue event with the given title and
                // value through its view-scoped event sender.
                navigate(fragment, ShowMetadataValue(title, value))
            }

            else -> {
                val bundle = second as Bundle?
                val fragment = target as HomeFragment
                val directions = if (bundle != null) {
                    (if (Build.VERSION.SDK_INT >= 33) {
                        getTabDirections(bundle)
                    } else {
                        bundle.getParcelable<Parcelable>("tab")
                    }) as ObroLioDirections?
                } else {
                    // A null bundle still sends TabSelected, with null directions.
                    null
                }
                fragment.sendAction(TabSelected(directions))
            }
        }
        return Unit
    }
}

// The drag-drop state's members under the names the drag handler (id 1) reads them by.
private var DragDropState.draggingItemDraggedDelta: Float
    get() = scrollOffset.floatValue
    set(value) { scrollOffset.floatValue = value }

/**
 * Has no backing field, so findDraggedItem runs again on every read rather than being cached.
 */
private val DragDropState.draggingItemLayoutInfo get() = findDraggedItem()

private val DragDropState.draggingItemOffset: Float get() = getDraggedItemOffset()

private val DragDropState.state get() = lazyListState

/** The drag-drop list keeps no locked last row. */
private val DragDropState.isLastItemLocked: Boolean get() = false

private val DragDropState.scrollChannel get() = scrollEvents

private var DragDropState.draggingItemIndex: Int?
    get() = pendingIndex.value
    set(value) { pendingIndex.value = value }
