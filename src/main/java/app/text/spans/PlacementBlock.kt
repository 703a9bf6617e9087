/*
 * Placement lambda with two modes picked by constructor argument order: (placeable, x, y) places
 * at that offset, while (x, y, placeable) treats the ints as sizes and places at the origin only
 * when both are positive.
 */
package app.text.spans

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class PlacementBlock private constructor(
    private val kind: Int,
    private val offsetX: Int,
    private val offsetY: Int,
    private val placeable: Placeable,
) : (PlacementScope) -> Unit {
    /**
     * This is kind 1, which ScaleMeasurePolicy uses with its scaled width and height.
     */
    constructor(offsetX: Int, offsetY: Int, placeable: Placeable) :
        this(1, offsetX, offsetY, placeable)

    constructor(placeable: Placeable, offsetX: Int, offsetY: Int) :
        this(0, offsetX, offsetY, placeable)

    override fun invoke(placementScope: PlacementScope) {
        when (kind) {
            0 -> with(placementScope) { placeable.place(offsetX, offsetY) }
            // Places only when both measured sizes are positive.
            else -> if (offsetX > 0 && offsetY > 0) {
                with(placementScope) { placeable.place(0, 0) }
            }
        }
    }
}
