// Stand-in: com.google.firebase.messaging.m_2 (a merged minified class, kind 7) applies window insets through an insets callback with the view's initial padding and margin.
package com.google.firebase.messaging

import android.graphics.Rect
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class m_2(private val callback: fn.InsetsCallback, private val padding: Rect, private val margin: Rect, kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = callback.onInsets(v, insets, padding, margin)
}
