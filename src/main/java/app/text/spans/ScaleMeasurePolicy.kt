/*
 * Measure policy that scales the child's measured size by two lazily read factors, reports the
 * scaled height and lays out at the scaled size.
 */
package app.text.spans

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

class ScaleMeasurePolicy(
    private val scaleXProvider: () -> Number,
    private val scaleYProvider: () -> Number,
    private val heightPxCallback: (Int) -> Unit,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val scaleX = scaleXProvider().toFloat()
        val scaleY = scaleYProvider().toFloat()
        val placeable = measurable.measure(constraints)
        // Example: a width of 101 with scaleX 0.5 gives 50.5, which rounds to 51; a NaN factor
        // makes roundToInt throw.
        val width = (placeable.width * scaleX).roundToInt()
        val height = (placeable.height * scaleY).roundToInt()
        // The callback runs on every measure pass, before the layout is returned.
        heightPxCallback(height)
        // The child is placed unscaled at the origin, and not at all when either scaled size is
        // zero, for example at scale 0.
        return measureScope.layout(width, height, emptyMap(), PlacementBlock(width, height, placeable))
    }
}
