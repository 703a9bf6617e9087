/*
 * Sets a view's margins to its initial margins plus the window insets, but only on the sides
 * enabled in the constructor.
 */
package app.sheet

import B1.a
import B1.b
import B1.c
import B1.d
import B1.f
import L1.D0_2
import Lc.d_2
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

internal class InsetsMarginApplier(
    private val applyTop: Boolean,
    private val applyBottom: Boolean,
    private val applyLeft: Boolean,
    private val applyRight: Boolean,
) : d_2 {
    override fun n(
        anyView: Any?,
        anyInsets: Any?,
        viewPadding: Any?,
        anyMargins: Any?,
    ): Any? {
        val view = anyView as View
        val windowInsets = anyInsets as D0_2
        val initialMargins = anyMargins as Rect
        val insets = windowInsets.a.f(7)
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

        // Adding to the initial margins rather than the current ones keeps repeated calls from
        // stacking; for example, an initial top of 16 and an insets.b of 24 give 40 every time.
        if (applyTop) layoutParams.topMargin = initialMargins.top + insets.b
        if (applyBottom) layoutParams.bottomMargin = initialMargins.bottom + insets.d
        if (applyLeft) layoutParams.leftMargin = initialMargins.left + insets.a
        if (applyRight) layoutParams.rightMargin = initialMargins.right + insets.c
        // Reassigning the params makes the view lay out again with the new margins.
        view.layoutParams = layoutParams
        return Unit
    }
}
