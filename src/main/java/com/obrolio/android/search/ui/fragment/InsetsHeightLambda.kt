package com.obrolio.android.search.ui.fragment

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * Updates the height of [insetView] to the top status bar inset of [windowInsets]
 */
object InsetsHeightLambda : (View, WindowInsetsCompat, Rect, Rect) -> Unit {

    override operator fun invoke(
        insetView: View,
        windowInsets: WindowInsetsCompat,
        initialPadding: Rect,
        measureSpec: Rect
    ) {
        insetView.layoutParams.height = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        // Reassigning layoutParams makes the view request a new layout; changing the height field
        // alone would not be applied.
        insetView.layoutParams = insetView.layoutParams
    }
}
