/*
 * A compound view with two buttons and an attribution image. It inflates its layout once in init
 * and exposes each control's clicks. bindState gives the two buttons the same enabled state and
 * opposite visibility, so exactly one of them shows at a time.
 */
package com.obrolio.android.home.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import com.google.android.material.button.MaterialButton
import com.obrolio.android.home.R
import com.lansano.otpublishers.headless.databinding.b_2
import helpers.clicks
import com.obrolio.android.core.ui.xml.extensions.layoutInflater
import app.home.model2.CheckInAffordanceViewBinding
import views.ChildViews

class CheckInAffordanceView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {

    val binding: b_2

    init {
        // Inflated with attachToRoot false and then added, so the inflated root (cast to
        // ConstraintLayout below) sits inside this view as a child.
        val view = layoutInflater().inflate(R.layout.layout_check_in_affordance, this, false)
        addView(view)
        // Each missing child throws with the resource name of its ID, so a layout without one of
        // these views fails at construction.
        val checkInButton = ChildViews.findChild<MaterialButton>(view, 2131296496)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296496))
        val continueButton = ChildViews.findChild<MaterialButton>(view, 2131296555)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296555))
        val icsAttribution = ChildViews.findChild<ImageView>(view, 2131296782)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296782))
        binding = b_2(view as ConstraintLayout, checkInButton, continueButton, icsAttribution)
    }

    /**
     * These must stay after init: Kotlin runs initializers in declaration order, and binding must
     * be assigned before it is read here.
     */
    val checkInButtonClicks = (binding.c as MaterialButton).clicks()
    val continueButtonClicks = (binding.d as MaterialButton).clicks()
    val icsAttributionClicks = (binding.e as ImageView).clicks()

    fun bindState(checkInAffordanceViewBinding: CheckInAffordanceViewBinding) {
        (binding.c as MaterialButton).apply {
            isEnabled = checkInAffordanceViewBinding.isEnabled
            // isInvisible hides a view without removing its layout space. Example:
            // showCheckInButton true makes this button visible and the next one invisible; false
            // reverses that.
            isInvisible = !checkInAffordanceViewBinding.showCheckInButton
        }
        (binding.d as MaterialButton).apply {
            isEnabled = checkInAffordanceViewBinding.isEnabled
            isInvisible = checkInAffordanceViewBinding.showCheckInButton
        }
    }
}
