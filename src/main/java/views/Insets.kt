package views

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import helpers.applyInsets as applyWindowInsets

/** Pads the view by the system bars, so its content stays clear of the status and navigation bars. */
fun View.applyInsets() {
    val top = paddingTop
    val bottom = paddingBottom
    applyWindowInsets { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(top = top + bars.top, bottom = bottom + bars.bottom)
    }
}
