package app.search2

import kotlin.jvm.internal.Ref

// Stores a measured height, then recomputes the sheet heights from
// (alertMaxHeightPx, searchMaxHeightPx, searchMinHeightPx).
// heightKind: 0 = search max height, 1 = search min height, otherwise alert max height.
internal class HeightMeasureCallback(
  private val measuredHeightPx: Ref.ObjectRef<Int?>,
  private val firstOtherHeightPx: Ref.ObjectRef<Int?>,
  private val secondOtherHeightPx: Ref.ObjectRef<Int?>,
  private val onMeasured: (Int) -> Unit,
  private val heightKind: Int,
) : Function1<Int, Unit> {
    /**
     * Stores the height before the update, so the recompute reads it. The branch only orders the
     * refs as (alert max, search max, search min).
     */
    override fun invoke(height: Int) {
        measuredHeightPx.element = height
        when (heightKind) {
            // Other heights: alert max, search min.
            0 -> ScreenModeHolder.updateMeasuredHeights(firstOtherHeightPx, measuredHeightPx, secondOtherHeightPx, onMeasured)
            // Other heights: alert max, search max.
            1 -> ScreenModeHolder.updateMeasuredHeights(firstOtherHeightPx, secondOtherHeightPx, measuredHeightPx, onMeasured)
            // Other heights: search max, search min.
            else -> ScreenModeHolder.updateMeasuredHeights(measuredHeightPx, firstOtherHeightPx, secondOtherHeightPx, onMeasured)
        }
    }
}
