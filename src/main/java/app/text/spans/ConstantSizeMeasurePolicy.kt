/*
 * Measure policy that measures the single child with the incoming constraints unchanged and
 * reports the child's size, handing placement to a SearchTermHolder built with 20.
 */
package app.text.spans

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.checkin6.SearchTermHolder

class ConstantSizeMeasurePolicy : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // measuredWidth and measuredHeight are what the child reported, which can differ from
        // width and height when the child ignores its constraints.
        return measureScope.layout(
            placeable.measuredWidth,
            placeable.measuredHeight,
            emptyMap(),
            SearchTermHolder(20),
        )
    }
}
