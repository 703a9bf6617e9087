package account.profile

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint block that places an element against [ref], picked by [kind]: kind 7 is the message
 * banner's gradient, spread across the parent and resting on top of the sticky footer.
 */
class ConstraintSetLambda(
    @JvmField val ref: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        val constrainScope = receiver as ConstrainScope
        val footer = ref as ConstrainedLayoutReference
        with(constrainScope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(footer.top)
        }
    }
}
