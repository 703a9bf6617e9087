/*
 * Placement lambda that places the content at the origin only when the offset is positive; with an
 * offset of zero or below nothing is placed.
 */
package app.text.spans

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class ConditionalPlacementBlock(
    private val offset: Int,
    private val placeable: Placeable,
) : (PlacementScope) -> Unit {
    override fun invoke(placementScope: PlacementScope) {
        if (offset > 0) with(placementScope) { placeable.place(0, 0) }
    }
}
