/*
 * Callback taking a view, its window insets and two padding rectangles; it ignores both rectangles
 * and replaces only the top padding, so the other three sides keep their values.
 */
package com.obrolio.android.search.ui.fragment

import android.graphics.Rect
import android.view.View

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

// Applies the status bar inset as the view's top padding.
internal object InsetsPaddingListener : Function4<View, WindowInsetsCompat, Rect, Rect, Unit> {
  override fun invoke(
    view: View,
    insets: WindowInsetsCompat,
    padding: Rect,
    initialPadding: Rect,
  ) {
    val sysBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
    view.updatePadding(top = sysBarInsets.top)
  }
}
