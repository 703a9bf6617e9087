/*
 * Sets a view's top padding to the status bar inset height and leaves the other padding sides as
 * they are; both Rect arguments are ignored.
 */
package com.obrolio.android.search.ui.fragment

import android.graphics.Rect
import android.view.View

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

internal val TopInsetPaddingListener = { view: View, windowInsets: WindowInsetsCompat, _: Rect, _: Rect ->
    val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())

    view.updatePadding(top = insets.top)
}
