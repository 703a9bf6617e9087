package account.profile

import androidx.constraintlayout.compose.Dimension
import app.core.bridge.ConstrainScope
import app.core.bridge.ConstrainedRef

/**
 * The banner body's constraints (the kind of ConstraintBlock that is constructed, 2, whose decompiled anchor names
 * have the axes swapped: its end/start links are bottom/top, its bottom/top links end/start, its width the height):
 * it sits below second (the header) and above first (the sticky bottom), spans the parent's width and fills the
 * height between them.
 */
class BannerBodyConstraints(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        val constrainScope = receiver as ConstrainScope
        constrainScope.bottom.linkTo((first as ConstrainedRef).top)
        val parent = constrainScope.parent
        val parentEnd = parent.end
        constrainScope.end.linkTo(parentEnd)
        val parentStart = parent.start
        constrainScope.start.linkTo(parentStart)
        val leading = second as ConstrainedRef
        constrainScope.top.linkTo(leading.bottom)
        constrainScope.height = Dimension.fillToConstraints
    }
}
