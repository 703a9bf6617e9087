/*
 * Measure policy with three modes picked by kind: 0 fixes the child's width, 1 fixes its height,
 * and any other value pads the child by PaddingValues. The provider is read on each measure and
 * cast to Number or PaddingValues by mode, so a value of the wrong type throws ClassCastException.
 */
package app.text.spans

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

class SizeModifierMeasurePolicy(
    private val sizeProvider: () -> Any,
    private val kind: Int,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult = when (kind) {
        0 -> {
            // Equal min and max width force that width, so 120 gives a child exactly 120 px wide
            // while height keeps its incoming bounds; a negative value makes the constraints
            // throw.
            val width = (sizeProvider() as Number).toInt()
            val placeable = measurable.measure(
                constraints.copy(minWidth = width, maxWidth = width)
            )
            measureScope.layout(placeable.width, placeable.height, emptyMap()) {
                placeable.place(0, 0)
            }
        }
        1 -> {
            val height = (sizeProvider() as Number).toInt()
            val placeable = measurable.measure(
                constraints.copy(minHeight = height, maxHeight = height)
            )
            // A fixed height of 0 leaves the child measured but not placed.
            measureScope.layout(
                placeable.width,
                placeable.height,
                emptyMap(),
                ConditionalPlacementBlock(height, placeable),
            )
        }
        else -> {
            val insets = sizeProvider() as PaddingValues
            val top = with(measureScope) { insets.calculateTopPadding().roundToPx() }
            val bottom = with(measureScope) { insets.calculateBottomPadding().roundToPx() }
            val layoutDirection = measureScope.layoutDirection
            // Left and right are resolved from start and end using the layout direction, so the
            // later place call can use absolute offsets.
            val left = with(measureScope) { insets.calculateLeftPadding(layoutDirection).roundToPx() }
            // After adding left, right holds the total horizontal padding, not just the right
            // side.
            val right = with(measureScope) { insets.calculateRightPadding(layoutDirection).roundToPx() } + left
            val horizontalPadding = right.coerceAtLeast(0)
            val verticalPadding = (top + bottom).coerceAtLeast(0)
            // offset shrinks both min and max by the padding and keeps them at least 0; for
            // example, maxWidth 300 with 16 px on each side leaves 268 for the child.
            val placeable = measurable.measure(constraints.offset(-horizontalPadding, -verticalPadding))
            val width = placeable.width + horizontalPadding
            val height = placeable.height + verticalPadding
            // The padded size is coerced back into the incoming constraints, so a 268 px child
            // plus 32 px padding reports 300, and the child is placed at (left, top).
            measureScope.layout(
                constraints.constrainWidth(width),
                constraints.constrainHeight(height),
                emptyMap(),
                PlacementBlock(placeable, left, top),
            )
        }
    }
}
