/*
 * Pager state for a sheet that always expands to full height and follows its stored anchor: list
 * mode only when collapsed, otherwise map mode.
 */
package app.search2

import kotlinx.parcelize.Parcelize

@Parcelize
data class BottomSheet(val bottomSheetAnchor: SheetState) : PagerState() {
  override val anchor: SheetState get() = bottomSheetAnchor

  override val maxFraction: Float get() = 1f

  override val indicatorState: FilterItem
    get() {
      return when (anchor) {
        SheetState.Collapsed -> FilterItem.ListMode

        SheetState.Expanded, SheetState.PartiallyExpanded -> FilterItem.MapMode

        // Partial shows map mode like the expanded anchors, but it is the only anchor that makes
        // the sheet non-expandable.
        SheetState.Partial -> FilterItem.MapMode
      }
    }

  override val isExpandable: Boolean get() = anchor != SheetState.Partial
  override val isDraggable: Boolean get() = true
  override val isHalfExpandable: Boolean get() = false
  override val isInteractive: Boolean get() = true
  override val isSettling: Boolean get() = false
}
