// ConstraintLayout-compose stand-ins: constraints.* are the minified measurer, its state, the constraint set holder and measure policy (plain stand-ins for code no screen reaches).
package constraints

class ConstraintScope
class Measurer
class ConstraintSetHolder(@JvmField val scope: ConstraintScope)
class MeasurePolicyImpl(@JvmField val measurer: Measurer, @JvmField val constraintSet: ConstraintSetHolder, @JvmField val remeasure: Any?)

class MeasureState {
    private val widgets = HashMap<Any?, Widget>()
    fun widgetFor(id: Any?): Widget? = widgets[id]

    class Widget {
        @JvmField var measurable: androidx.compose.ui.layout.Measurable? = null
        @JvmField var node: Widget? = null
    }
}

/** a measurable's parent data, as a call */
fun androidx.compose.ui.layout.IntrinsicMeasurable.parentData(): Any? = parentData
