/*
 * Turns a scroll position into a dp elevation that grows with the offset up to a cap: 8 dp for
 * kinds 0 and 1, and Elevations.maxElevation for any other kind.
 */
package account.profile

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import elevation.Elevations
import units.PixelConversions

internal class ScrollElevationProvider(
    scrollState: ScrollState?,
    private val density: Density,
    private val kind: Int,
    ) : () -> Dp {
    /**
     * A null scroll state is replaced by a new one at position 0, so invoke always has a state to
     * read.
     */
    private val scrollState: ScrollState = scrollState ?: ScrollState(0)

    // Scroll offset converted to dp, capped at a maximum.
    override fun invoke(): Dp {
        when (kind) {
            0 -> return min(PixelConversions.pxToDp(scrollState.value, density), 8.dp)
            1 -> return min(PixelConversions.pxToDp(scrollState.value, density), 8.dp)
            else -> return min(PixelConversions.pxToDp(scrollState.value, density), Elevations.maxElevation)
        }
    }
}
