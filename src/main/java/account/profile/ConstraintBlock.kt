/*
 * Supplies the constraint blocks of the profile layouts as one Function1. Kinds 0 to 4 cast the
 * receiver to a ConstrainScope and tie its top, bottom, start and end to the refs in first and
 * second or to the parent, then set a width or height. Any other kind ignores the receiver and
 * unregisters a handler from a registry. No state is kept between calls.
 */
package account.profile

import anchor.VerticalAnchorLinks
import com.bumptech.glide.c_2
import app.core.bridge.ConstrainScope
import app.core.bridge.ConstrainedRef
import constraint.DimensionBehavior
import dimension.DimensionSpec
import handler.RegisteredHandler
import registry.HandlerRegistry
import Y.end

/**
 * Constraint blocks of the profile layouts, picked by [kind].
 * The last kind runs on completion and unregisters a handler.
 */
class ConstraintBlock(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : Function1<Any?, Unit> {
    /**
     * The receiver is cast only in kinds 0 to 4, so the unregister case takes any receiver, null
     * included.
     */
    override fun invoke(receiver: Any?) {
        when (kind) {
            // Top and bottom go through c_2.Q with first's bottom and the parent's bottom; start
            // is linked to second's end and end to the parent's end, and the height wraps the
            // content.
            0 -> {
                val constrainScope = receiver as ConstrainScope
                val bottom = constrainScope.bottom
                val parent = constrainScope.parent
                c_2.Q(bottom, parent.bottom, 0.0f, 6)
                val above = first as ConstrainedRef
                c_2.Q(constrainScope.top, above.bottom, 0.0f, 6)
                val leading = second as ConstrainedRef
                VerticalAnchorLinks.linkTo(constrainScope.start, leading.end, 0.0f, 6)
                val parentEnd = parent.end
                VerticalAnchorLinks.linkTo(constrainScope.end, parentEnd, 0.0f, 6)
                constrainScope.height = DimensionSpec(2, DimensionBehavior.WRAP_CONTENT)
            }
            1 -> {
                val constrainScope = receiver as ConstrainScope
                val startRef = first as ConstrainedRef
                val endRef = second as ConstrainedRef
                // Spans the scope from first's end to second's start; MATCH_CONSTRAINT lets that
                // span, not the content, set the width.
                ConstrainScope.linkTo(constrainScope, startRef.end, endRef.start, 0.0f, 124)
                constrainScope.width = DimensionSpec(2, DimensionBehavior.MATCH_CONSTRAINT)
                val parentBottom = constrainScope.parent.bottom
                c_2.Q(constrainScope.bottom, parentBottom, 0.0f, 6)
            }
            2 -> {
                val constrainScope = receiver as ConstrainScope
                VerticalAnchorLinks.linkTo(constrainScope.end, (first as ConstrainedRef).start, 0.0f, 6)
                val parent = constrainScope.parent
                val parentBottom = parent.bottom
                c_2.Q(constrainScope.bottom, parentBottom, 0.0f, 6)
                val parentTop = parent.top
                c_2.Q(constrainScope.top, parentTop, 0.0f, 6)
                val leading = second as ConstrainedRef
                VerticalAnchorLinks.linkTo(constrainScope.start, leading.end, 0.0f, 6)
                // The width likewise comes from the span between second's end and first's start,
                // with top and bottom tied to the parent through c_2.Q.
                constrainScope.width = DimensionSpec(2, DimensionBehavior.MATCH_CONSTRAINT)
            }
            // Kinds 3 and 4 give c_2.Q the same top and bottom refs with a 3f margin and use a
            // MATCH_CONSTRAINT height; they differ only in centering: kind 3 centers horizontally
            // on second, kind 4 on first.
            3 -> {
                val constrainScope = receiver as ConstrainScope
                val top = constrainScope.top
                val above = first as ConstrainedRef
                val margin = 3f
                c_2.Q(top, above.bottom, margin, 4)
                val below = second as ConstrainedRef
                c_2.Q(constrainScope.bottom, below.top, margin, 4)
                ConstrainScope.centerHorizontallyTo(constrainScope, below)
                constrainScope.height = DimensionSpec(2, DimensionBehavior.MATCH_CONSTRAINT)
            }
            4 -> {
                val constrainScope = receiver as ConstrainScope
                val top = constrainScope.top
                val above = first as ConstrainedRef
                val margin = 3f
                c_2.Q(top, above.bottom, margin, 4)
                val below = second as ConstrainedRef
                c_2.Q(constrainScope.bottom, below.top, margin, 4)
                ConstrainScope.centerHorizontallyTo(constrainScope, above)
                constrainScope.height = DimensionSpec(2, DimensionBehavior.MATCH_CONSTRAINT)
            }
            else -> {
                (first as HandlerRegistry).unregister(second as RegisteredHandler)
            }
        }
    }
}
