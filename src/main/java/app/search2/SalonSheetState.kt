/*
 * Holds the Compose state of the salon bottom sheet, all derived from one initial mode: visibility
 * flags, an expanded flag, the anchored drag state and the observable current mode. The mode is
 * declared after the drag state because an expanded initial mode takes its anchor from the drag
 * state's current value.
 */
package app.search2

import androidx.compose.animation.core.tween
import androidx.compose.animation.splineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.obrolio.android.extensions.ui.ScreenConfig

class SalonSheetState(
    density: Density,
    initialMode: SheetMode,
    val pagerState: PagerState,
    val screenConfig: ScreenConfig,
) {

    val sheetVisibility: SearchViewState = SearchViewState(
        initialMode.isVisible(),
        initialMode.isDraggable(),
        initialMode.contentState()
    )

    val expandedFlag = mutableStateOf(initialMode.isExpanded())

    /**
     * A drag must cover half the distance to the next anchor before the sheet settles there,
     * unless the release velocity passes the 125 dp threshold.
     */
    @OptIn(ExperimentalFoundationApi::class)
    val sheetContent = AnchoredDraggableState(
        initialValue = BottomSheetScaffolds
            .initialSheetValue(initialMode.sheetAnchor(), screenConfig),
        positionalThreshold = { distance -> distance / 2f },
        velocityThreshold = { with(density) { 125.dp.toPx() } },
        snapAnimationSpec = tween(durationMillis = 100, easing = A.E_2.c),
        decayAnimationSpec = splineBasedDecay(density),
    )

    /**
     * Flow that emits again whenever pagerState.isScrolled changes; SheetStateCollector combines
     * it with the mode.
     */
    val isScrolled = snapshotFlow { pagerState.isScrolled }

    @OptIn(ExperimentalFoundationApi::class)
    val mode = mutableStateOf(
        when (initialMode) {
            is PendingMode -> initialMode
            is ExpandedMode -> {
                val mappedAnchor = BottomSheetScaffolds
                    .toAnchor(sheetContent.currentValue)
                initialMode.copy(bottomSheetAnchor = mappedAnchor)
            }
            HiddenMode, AnchoredMode -> initialMode
        }
    )

    fun currentMode(): SheetMode = mode.value

    companion object {
    }

}
