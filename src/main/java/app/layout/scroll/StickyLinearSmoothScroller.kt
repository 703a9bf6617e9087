/*
 * Smooth scroller for a sticky-headers linear layout manager that steers targets around positions
 * listed in the manager's H. l retargets the item just after an H entry to that entry. k, given
 * the found view, takes one of three routes. If the target follows the entry L while J is present,
 * it fits the view into the viewport reduced by J's size. If it follows any other entry, it
 * records a SmoothScroll in N.pendingScroll and schedules a plain motion. Otherwise super.k runs.
 * j clears the recorded scroll.
 */
package app.layout.scroll

import A2.L_2
import A2.h0_2
import A2.s0_2
import A2.u0_2
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import com.obrolio.android.app.ui.base.layoutmanager.StickyHeadersLinearLayoutManager
import kotlin.math.ceil
import kotlin.math.hypot

class StickyLinearSmoothScroller(
    val layoutManager: StickyHeadersLinearLayoutManager,
    val snapPreference: SnapPreference,
) : L_2(layoutManager.E) {
    val scrollerType = ScrollerType.SCROLL
    override fun g(): Int = snapPreference.preference
    override fun h(): Int = snapPreference.preference
    /**
     * Example: if H contains 4, a childPosition of 5 sets a to 4; a childPosition of 4 checks 3
     * and stays 4 unless H holds 3.
     */
    override fun l(childPosition: Int) {

        // if it is the position after a sticky header, then the preceding item is the actual sticky header that should be scrolled to
        val targetPosition =
            if (layoutManager.H.contains(childPosition - 1)) childPosition - 1 else childPosition

        a = targetPosition
    }

    override fun j() {
        layoutManager.N.pendingScroll = null
    }

    override fun k(targetView: View, state: u0_2, action: s0_2) {
        val targetPosition = a
        val floor = layoutManager.H.floor(targetPosition)

        // With H holding 2 and 7, target 9 has floor 7 and takes this branch; target 7 is itself
        // in H and target 1 has no floor, so both fall through to super.k.
        if (floor != null && !layoutManager.H.contains(targetPosition)) {
            val firstVisibleStickyHeader = layoutManager.J
            if (firstVisibleStickyHeader != null
                && floor == layoutManager.L
            ) {
                // the sticky header covers part of the viewport, so fit the target into the rest of it
                val observableLayoutManager = layoutManager

                val stickyHeader = checkNotNull(observableLayoutManager.J)

                // This is zero when e() is false. When p is 1, b gives the offset; otherwise the
                // bounds include the left and right margins and the viewport is cut by the header
                // width.
                val afterFirstScrollDx =
                    if (!layoutManager.e()) 0 else {
                        if (observableLayoutManager.p == 1) {
                            b(
                                targetView,
                                snapPreference.preference)
                        } else {
                            val pureTop = h0_2.B(targetView) - ((targetView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
                            val pureBottom = h0_2.C(targetView) + ((targetView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
                            // With t false, the header width pushes the start bound inward; with t
                            // true, it is added to the end bound instead.
                            val viewportTop = observableLayoutManager.H() + (if (observableLayoutManager.t) 0 else stickyHeader.width)
                            val viewportBottom = observableLayoutManager.G() + (if (observableLayoutManager.t) stickyHeader.width else 0)
                            L_2.a(pureTop, pureBottom, viewportTop, viewportBottom,
                                snapPreference.preference)
                        }
                    }

                val afterFirstScrollDy =
                    if (!layoutManager.f()) 0 else {
                        if (observableLayoutManager.p == 0) {
                            c(targetView, snapPreference.preference)
                        } else {

                            // Same scheme as dx, using the top and bottom margins and the header
                            // height; when p is 0, c gives the offset instead.
                            val pureTop = h0_2.D(targetView) - ((targetView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                            val pureBottom =
                                h0_2.z(targetView) + ((targetView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                            val viewportTop = observableLayoutManager.J() + (if (observableLayoutManager.t) 0 else stickyHeader.height)
                            val viewportBottom = observableLayoutManager.G() + (if (observableLayoutManager.t) stickyHeader.height else 0)
                            L_2.a(pureTop, pureBottom, viewportTop, viewportBottom,
                                snapPreference.preference)
                        }
                    }

                // The value is a distance, not a time: dx 30 and dy 40 give 50, which is passed to
                // e.
                val time = hypot(afterFirstScrollDx.toFloat(), afterFirstScrollDy.toFloat()).toInt()
                // Dividing stretches e's result: 100 becomes 100 / 0.3356 ≈ 297.97, which is
                // rounded up to 298.
                val afterFirstScrollTime = ceil(e(time) / 0.3356).toInt()

                // A zero result schedules nothing, but the method still returns, skipping both the
                // recorded pending scroll and super.k.
                if (afterFirstScrollTime > 0) {
                    action.b(-afterFirstScrollDx,
                        -afterFirstScrollDy,
                        afterFirstScrollTime,
                        j)
                }
                return
            }

            // save the desired position
            layoutManager.N.pendingScroll = SmoothScroll(targetPosition, snapPreference)
            val dx = b(targetView, snapPreference.preference)
            val dy = c(targetView, snapPreference.preference)
            val calculatedTime = e(hypot(dx.toFloat(), dy.toFloat()).toInt())
            if (calculatedTime > 0) {
                action.b(-dx, -dy, calculatedTime, i)
            }
            return
        }


        super.k(targetView, state, action)
    }

    /**
     * For SNAP the result is 100 divided by densityDpi, for example 0.25 at 400 dpi; SCROLL keeps
     * the base value.
     */
    override fun d(displayMetrics: DisplayMetrics): Float {
        return when (scrollerType) {
            ScrollerType.SCROLL -> super.d(displayMetrics)
            ScrollerType.SNAP -> 100f / displayMetrics.densityDpi
        }
    }
}
