/*
 * A feedback button with a loading spinner. init inflates the layout as a child and checks that
 * both views exist, and clicksFlow exposes the button's clicks. bindState sets the enabled state
 * and, while loading, clears the label and shows the progress bar.
 */
package com.obrolio.android.home.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.obrolio.android.home.R
import com.lansano.otpublishers.headless.databinding.b_2
import helpers.clicks
import com.obrolio.android.core.ui.xml.extensions.layoutInflater
import app.home.model2.GiveFeedbackButtonViewBinding
import views.ChildViews

class GiveFeedbackButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {

    val binding: b_2

    init {
        // Inflated with attachToRoot false and then added, so the inflated root cast to
        // ConstraintLayout below is a child of this view.
        val view = layoutInflater().inflate(R.layout.layout_give_feedback_button, this, false)
        addView(view)
        val button = ChildViews.findChild<MaterialButton>(view, 2131296462)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296462))
        val progressBar = ChildViews.findChild<ProgressBar>(view, 2131297158)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297158))
        binding = b_2(view as ConstraintLayout, button, progressBar, 4)
    }

    /**
     * Must follow init, because Kotlin runs property initializers in declaration order and binding
     * has to be set first.
     */
    val clicksFlow = (binding.c as MaterialButton).clicks()

    fun bindState(giveFeedbackButtonViewBinding: GiveFeedbackButtonViewBinding) {
        (binding.c as MaterialButton).isEnabled = giveFeedbackButtonViewBinding.isEnabled
        val button: TextView = binding.c as MaterialButton
        val isLoading = giveFeedbackButtonViewBinding.isLoading
        // takeUnless gives null while loading, which clears the label. Example: isLoading true
        // gives text null and a visible progress bar; false shows the label and hides the bar.
        button.text = resources.getString(R.string.give_feedback_button).takeUnless { isLoading }
        (binding.d as ProgressBar).isVisible = isLoading
    }
}
