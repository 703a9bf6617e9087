package helpers

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Hands the window insets to [apply] each time they reach this view; the insets pass on unchanged. */
fun View.applyInsets(apply: (View, WindowInsetsCompat) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        apply(view, insets)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
