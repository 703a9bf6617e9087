package app.text

import B1.a
import B1.b
import B1.c
import B1.c_2
import B1.d
import B1.f
import L1.D0_2
import L1.U_2
import L1.g0_2
import L1.p0_2
import L1.r_2
import android.view.View
import app.search2.CardSemanticsBlock

internal class ImeInsetsAnimationCallback(
    private val onImeInsetAnimation: (Int) -> Unit,
    private val windowInsetsListener: CardSemanticsBlock,
) : g0_2(1), r_2 {

    var view: View? = null
    var insets: D0_2? = null
    /**
     * Set when an animation starts and cleared when it ends. While it is set, i leaves reporting
     * to m.
     */
    var animating: Boolean = false

    override fun i(view: View, insets: D0_2): D0_2 {
        this.view = view
        this.insets = insets
        if (!animating) {
            val imeOverlap = computeImeOverlap(insets)

            onImeInsetAnimation(imeOverlap)
        }

        // Returns the listener's result, not the insets passed in.
        return windowInsetsListener.invoke(insets) as D0_2
    }

    override fun k(animation: p0_2) {
        if (animating) {
            animating = false
            // Uses the view and insets last stored by i; nothing is done if i has not run.
            insets?.let { insets ->
                view?.let { view ->
                    U_2.c(view, insets)
                }
            }
        }
    }

    override fun l(
        animation: p0_2,
    ) {
        animating = true
    }

    override fun m(
        insets: D0_2,
        runningAnimations: List<p0_2>,
    ): D0_2 {
        val imeOverlap = computeImeOverlap(insets)

        onImeInsetAnimation(imeOverlap)
        return insets
    }

    companion object {

        /**
         * Computes the overlap of the IME insets on top of the system insets.
         *
         * This may be used for detecting the progress offset of the IME insets during an insets animation.
         * @param insets The window insets.
         * @return The bottom minus the top of the IME insets that exceed the system insets.
         */
        fun computeImeOverlap(insets: D0_2): Int {
            val ime = insets.a.f(8)
            val systemBars = insets.a.f(7)
            // Example: ime d=900 and b=0 with systemBars d=48 and b=63 give diff d=852 and b=-63.
            // After clamping, b is 0, so the result is 852.
            val diff = c_2.b(
                ime.a - systemBars.a,
                ime.b - systemBars.b,
                ime.c - systemBars.c,
                ime.d - systemBars.d
            )
            // Constrain the values between zero and positive infinity
            val imeOverlap = c_2.b(
                maxOf(diff.a, 0),
                maxOf(diff.b, 0),
                maxOf(diff.c, 0),
                maxOf(diff.d, 0)
            )
            // Only d and b reach the result; a and c are clamped but unused.
            return imeOverlap.d - imeOverlap.b
        }
    }
}
