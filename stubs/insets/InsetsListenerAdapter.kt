// Stand-in: insets.InsetsListenerAdapter adapts a listener to an insets callback: kind 1 another insets callback, kind 2 the IME animation callback.
package insets

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat

class InsetsListenerAdapter(private val kind: Int, private val target: Any) : fn.InsetsCallback {
    override fun onInsets(view: View, insets: WindowInsetsCompat, padding: Rect, margin: Rect): WindowInsetsCompat =
        if (kind == 2) (target as display.ImeAnimationCallback).onApply(view, insets)
        else (target as fn.InsetsCallback).onInsets(view, insets, padding, margin)
}
