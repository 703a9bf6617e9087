package ui.traversal

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat

/**
 * Hands this view's insets of the types [typeMask] gives to [apply] each time insets reach it;
 * the insets pass on unchanged.
 */
fun View.applyWindowInsets(apply: (Insets) -> Unit, typeMask: () -> Int) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        apply(insets.getInsets(typeMask()))
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
