/*
 * Applies the status bar's top inset as the view's top padding, exactly as TopInsetPaddingListener
 * does; the Rect parameters go unused.
 */
package com.obrolio.android.search.ui.fragment

import android.graphics.Rect
import android.view.View

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

internal val TopInsetPaddingListenerAlt = { view: View, windowInsets: WindowInsetsCompat, _: Rect, _: Rect ->
    val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())

    view.updatePadding(top = insets.top)
}
