package app.ui.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Stores the measured height or width of a laid-out node into [sizeState], depending on [kind].
 */
class LayoutSizeSetter(
    val sizeState: MutableIntState,
    val kind: Int,
) : (LayoutCoordinates) -> Unit {

    /**
     * Sizes are in pixels. Kinds 0, 2 and anything above 3 store the height, and kinds 1 and 3
     * store the width. Writing sizeState notifies every reader of that state.
     */
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        when (kind) {
            // Row height
            0 -> sizeState.intValue = layoutCoordinates.size.height
            // End action button width
            1 -> sizeState.intValue = layoutCoordinates.size.width
            // Height of the button with gradient
            2 -> sizeState.intValue = layoutCoordinates.size.height
            // Content width
            3 -> sizeState.intValue = layoutCoordinates.size.width
            // Banner height
            else -> sizeState.intValue = layoutCoordinates.size.height
        }
    }
}
