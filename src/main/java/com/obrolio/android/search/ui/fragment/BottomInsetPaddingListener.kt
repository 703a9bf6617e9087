/*
 * Sets a view's bottom padding to the IME inset, which is zero once the keyboard hides; both Rect
 * arguments are ignored.
 */
package com.obrolio.android.search.ui.fragment

import android.graphics.Rect
import android.view.View

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

internal val BottomInsetPaddingListener = { view: View, windowInsets: WindowInsetsCompat, _: Rect, _: Rect ->
    val insets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())

    view.updatePadding(bottom = insets.bottom)
}
