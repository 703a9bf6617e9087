package account.profile

import androidx.constraintlayout.compose.Dimension
import app.core.bridge.ConstrainScope
import app.core.bridge.ConstrainedRef

/**
 * The banner body's constraints (the kind of ConstraintBlock that is constructed, 2): it ends at
 * first's start, starts at second's end, spans the parent's full height and fills its width.
 */
class BannerBodyConstraints(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        val constrainScope = receiver as ConstrainScope
        constrainScope.end.linkTo((first as ConstrainedRef).start)
        val parent = constrainScope.parent
        val parentBottom = parent.bottom
        constrainScope.bottom.linkTo(parentBottom)
        val parentTop = parent.top
        constrainScope.top.linkTo(parentTop)
        val leading = second as ConstrainedRef
        constrainScope.start.linkTo(leading.end)
        constrainScope.width = Dimension.fillToConstraints
    }
}
