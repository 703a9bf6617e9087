// AndroidX stand-ins: viewcompat.* are ViewCompat's insets listener and animation callback setters and a view's descendants, under minified names.
package viewcompat

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.allViews

object ViewInsetsOps {
    @JvmStatic fun setInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) = ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}

object ViewCompatOps {
    @JvmStatic fun setAnimationCallback(view: View, callback: WindowInsetsAnimationCompat.Callback?) = ViewCompat.setWindowInsetsAnimationCallback(view, callback)
}

/** the view and all its descendants */
class DescendantSequence(private val view: View, unused: Any?) : Sequence<View> {
    override fun iterator(): Iterator<View> = view.allViews.iterator()
}
