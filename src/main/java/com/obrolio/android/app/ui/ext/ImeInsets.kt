package com.obrolio.android.app.ui.ext

import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.helpers.AppHelpers

/**
 * Hands the keyboard's inset to [paddingSetter] while it animates and passes this view's insets
 * through [insetsListener]: AppHelpers.setImeInsetAnimationListener as an extension.
 */
fun View.setImeInsetAnimationListener(paddingSetter: (Int) -> Unit, insetsListener: Lc.d_2) =
    AppHelpers.setImeInsetAnimationListener(this, paddingSetter) { view, insets, padding, margin ->
        insetsListener.n(view, insets, padding, margin) as WindowInsetsCompat
    }
