// Stand-ins: display.DisplayText is text resolved against resources (the app's Text); ImeAnimationCallback reports the IME inset while it animates.
package display

import android.content.res.Resources
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

typealias DisplayText = com.obrolio.android.ui.util.Text

fun com.obrolio.android.ui.util.Text.asCharSequence(res: Resources): CharSequence = resolve(res)
fun com.obrolio.android.ui.util.Text.asString(res: Resources): String = resolveString(res)

class ImeAnimationCallback(
    private val onImeInsetAnimation: Function1<*, *>,
    private val insetsApplier: imeinsets.ImeInsetsApplier,
) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
    private var animating = false

    /** insets applied to the view: the IME inset is reported unless an animation reports it */
    fun onApply(view: android.view.View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (!animating) report(insets)
        return insetsApplier.apply(insets)
    }

    @Suppress("UNCHECKED_CAST")
    private fun report(insets: WindowInsetsCompat) {
        (onImeInsetAnimation as (Int) -> Any?)(insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) { animating = true }

    override fun onEnd(animation: WindowInsetsAnimationCompat) { animating = false }

    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
        report(insets)
        return insets
    }
}
