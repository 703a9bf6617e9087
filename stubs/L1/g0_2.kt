// AndroidX stand-in: L1.g0_2 is androidx.core.view.WindowInsetsAnimationCompat.Callback under its minified method names (l onPrepare, m onProgress, k onEnd).
package L1

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

abstract class g0_2(dispatchMode: Int) : WindowInsetsAnimationCompat.Callback(dispatchMode) {
    open fun l(animation: WindowInsetsAnimationCompat) {}

    abstract fun m(insets: WindowInsetsCompat, runningAnimations: List<WindowInsetsAnimationCompat>): WindowInsetsCompat

    open fun k(animation: WindowInsetsAnimationCompat) {}

    override fun onPrepare(animation: WindowInsetsAnimationCompat) = l(animation)

    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat =
        m(insets, runningAnimations)

    override fun onEnd(animation: WindowInsetsAnimationCompat) = k(animation)
}
