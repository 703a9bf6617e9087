package app.ui.base

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import app.insets.Content4Listener
import app.text.ImeInsetsAnimationCallback
import app.windowinsets.withInsets

/**
 * Insets listener whose behaviour depends on [kind]:
 * 0 moves the target view below the system bars by its top margin,
 * 1 forwards to another [Content4Listener] and returns the insets unchanged,
 * any other value forwards to an [ImeInsetsAnimationCallback].
 */
class InsetsListener(private val kind: Int, private val target: Any) : Content4Listener {

    override fun apply(view: View, insets: WindowInsetsCompat, padding: Rect, margin: Rect): WindowInsetsCompat {
        return when (kind) {
            0 -> {
                val targetView = target as View
                val params = targetView.layoutParams as ViewGroup.MarginLayoutParams
                // Top margin is the dimension, plus the system-bar top inset, plus the given top
                // margin; for example 16 + 24 + 8 = 48 px.
                val top = targetView.resources.getDimensionPixelSize(2131099816) +
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).top +
                    margin.top
                params.setMargins(params.leftMargin, top, params.rightMargin, params.bottomMargin)
                // Assigning the layout params again applies the new margin to the view.
                targetView.layoutParams = params
                // The margin above already accounts for the top inset, so the status-bar top part
                // is cleared in the returned insets.
                val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                // Status bar insets without their top part
                val adjusted = Insets.of(statusBars.left, 0, statusBars.right, statusBars.bottom)
                withInsets(insets, adjusted, 5)
            }
            1 -> {
                (target as Content4Listener).apply(view, insets, padding, margin)
                // The forwarded call's result is ignored; the original insets are passed on
                // unchanged.
                insets
            }
            else -> (target as ImeInsetsAnimationCallback).i(view, insets)
        }
    }
}
