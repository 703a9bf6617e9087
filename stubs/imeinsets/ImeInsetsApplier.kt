// Stand-in: imeinsets.ImeInsetsApplier hands a view's insets, with its initial padding and margin, to an insets callback.
package imeinsets

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat

class ImeInsetsApplier(
    private val callback: fn.InsetsCallback,
    private val view: View,
    private val padding: Rect,
    private val margin: Rect,
    kind: Int,
) {
    fun apply(insets: WindowInsetsCompat): WindowInsetsCompat = callback.onInsets(view, insets, padding, margin)
}
