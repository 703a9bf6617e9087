package app.ui.insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/** Pads this view by the system bars' insets, on every insets dispatch. */
fun View.applySystemBarsPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(left = bars.left, top = bars.top, right = bars.right, bottom = bars.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * Hands the status bar's top inset to [onTopInset] on every insets dispatch while this view is
 * attached, and calls [onDetached] once it is detached.
 */
fun View.doOnApplyWindowInsets(onTopInset: (Int) -> Unit, onDetached: () -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        onTopInset(insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        insets
    }
    addOnAttachStateChangeListener(
        object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) = ViewCompat.requestApplyInsets(view)

            override fun onViewDetachedFromWindow(view: View) = onDetached()
        },
    )
    if (isAttachedToWindow) ViewCompat.requestApplyInsets(this)
}
