package com.obrolio.android.app.ui.xml.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.obrolio.android.app.R
import snackbar.SnackbarCallback

/** The content of the app's snackbars: one line of text that fades in and out with the bar. */
class CustomSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), SnackbarCallback {

    fun setMessage(message: CharSequence) {
        findViewById<TextView>(R.id.snackbarText).text = message
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        alpha = 0f
        animate().alpha(1f).setStartDelay(delay.toLong()).setDuration(duration.toLong()).start()
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        animate().alpha(0f).setStartDelay(delay.toLong()).setDuration(duration.toLong()).start()
    }
}
