package com.obrolio.android.app.ui.xml.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

/** A loading placeholder: a light grey rounded block shown where content will appear. */
class SkeletonView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    init {
        background = GradientDrawable().apply {
            setColor(Color.rgb(0xE6, 0xE6, 0xE6))
            cornerRadius = 4 * resources.displayMetrics.density
        }
    }
}
