/*
 * Adjusts a view's layout from window insets, with behaviour chosen by kind. Kind 0 sets the left
 * and right margins, kinds 1 and 2 hand the insets to AppUtils.withInsetsOverride, and all other
 * kinds set the view's height from an inset. Only the 1 and 2 branch returns a computed value; the
 * others return Unit.
 */
package app.support

import B1.a
import B1.b
import B1.c
import B1.f
import L1.D0_2
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.util5.AppUtils
import Y.c

class InsetsListener(
    val kind: Int,
) : Lc.d_2 {
    override fun n(anyView: Any?, anyInsets: Any?, params: Any?, anyRect: Any?): Any? {
        val view = anyView as View
        val windowInsets = anyInsets as D0_2
        val v = anyRect as Rect
        return when (kind) {
            0 -> {
                // System bar insets added on top of the view's initial side margins.
                windowInsets.a.f(7).let { systemBarsInset ->
                    ((view.layoutParams) as ViewGroup.MarginLayoutParams).apply {
                        // The base comes from the rect rather than the current margin, so repeated
                        // dispatches do not accumulate. For example, an inset of 24 with an
                        // initial left of 16 gives a margin of 40 every time.
                        leftMargin = systemBarsInset.a + v.left
                        rightMargin = systemBarsInset.c + v.right
                    }.let { viewGroup ->
                        viewGroup.also { marginLayoutParams -> view.layoutParams = marginLayoutParams }
                    }
                }
                Unit
            }

            // The params argument is not passed on by this branch.
            1, 2 -> AppUtils.withInsetsOverride(windowInsets, null, 13)

            else -> {
                (view.layoutParams).apply { height = windowInsets.a.f(1).b }
                    .let { it.also { layoutParams -> view.layoutParams = layoutParams } }
                // The height becomes the b field of the inset that f(1) returns.
                Unit
            }
        }
    }
}
