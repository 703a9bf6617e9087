package app.insets

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat
import fn.InsetsCallback

/** A window-insets listener that is also handed the view's initial padding and margin ([InsetsCallback] under the name apply). */
interface Content4Listener : InsetsCallback {
    fun apply(view: View, insets: WindowInsetsCompat, padding: Rect, margin: Rect): WindowInsetsCompat

    override fun onInsets(view: View, insets: WindowInsetsCompat, padding: Rect, margin: Rect): WindowInsetsCompat =
        apply(view, insets, padding, margin)
}
