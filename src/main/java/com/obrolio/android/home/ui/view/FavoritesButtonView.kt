/*
 * A constraint layout holding a button and a progress bar from the favorites layout. Construction
 * throws if either view is missing, and buttonClicks exposes the button's clicks.
 */
package com.obrolio.android.home.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.obrolio.android.home.R
import com.lansano.otpublishers.headless.databinding.b_2
import helpers.clicks
import com.obrolio.android.core.ui.xml.extensions.layoutInflater
import views.ChildViews

class FavoritesButtonView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val binding: b_2

    init {
        layoutInflater().inflate(R.layout.layout_favorites_button, this)
        val button = ChildViews.findChild<MaterialButton>(this, 2131296462)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131296462))
        val progressBar = ChildViews.findChild<ProgressBar>(this, 2131296671)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131296671))
        binding = b_2(this, button, progressBar, 3)
    }

    /**
     * A getter, so every read calls clicks() again and returns a new result instead of one stored
     * value.
     */
    val buttonClicks get() = (binding.c as MaterialButton).clicks()

    companion object
}
