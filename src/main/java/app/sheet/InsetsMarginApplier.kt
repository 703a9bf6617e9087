package app.sheet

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
) : d_2<View, D0_2, Rect, Rect, Unit> {
    override fun n(
        view: View,
        windowInsets: D0_2,
        viewPadding: Rect,
        initialMargins: Rect,
    ) {
        val insets = windowInsets.a.f(7)
        // Throws ClassCastException if the parent's layout params are not MarginLayoutParams.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

        // Each margin is the initial margin plus the inset, never accumulated. For example, 16 +
        // 24 gives 40 on every call.
        if (applyTop) layoutParams.topMargin = initialMargins.top + insets.b
        if (applyBottom) layoutParams.bottomMargin = initialMargins.bottom + insets.d
        if (applyLeft) layoutParams.leftMargin = initialMargins.left + insets.a
        if (applyRight) layoutParams.rightMargin = initialMargins.right + insets.c
        // Reassigning layoutParams makes the view apply the changed margins.
        view.layoutParams = layoutParams
    }
}
