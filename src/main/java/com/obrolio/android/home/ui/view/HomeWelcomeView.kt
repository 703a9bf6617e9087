/*
 * A scrolling welcome screen that inflates its layout into itself on construction and then checks
 * that the required child views are present. Lookups run in a fixed nested order, so the first
 * absent view ends the check and is reported by name in an exception thrown from the constructor.
 */
package com.obrolio.android.home.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.home.R
import lg.ViewExtensions
import ng.HomeWelcomeBinding
import ni.ViewFinder

class HomeWelcomeView(
    context: Context,
    attrs: AttributeSet?
) : NestedScrollView(context, attrs, 0) {

    /**
     * Assigned once in init. It holds this view as root plus the three welcome text views, each
     * already checked to be non-null.
     */
    val binding: HomeWelcomeBinding

    init {
        // Inflation must come before bindViews, because the lookups search this view's children
        // and would otherwise find nothing.
        ViewExtensions.layoutInflater(this).inflate(R.layout.view_home_welcome, this)
        binding = bindViews()
        // Stretches the inflated child to at least the viewport height, so short content still
        // fills the screen.
        isFillViewport = true
    }

    private fun bindViews(): HomeWelcomeBinding {
        val rootView = this
        // Tracks the view being looked up so a missing one can be reported by name
        var missingId = R.id.container
        // missingId is set before each lookup, so a null result falls through to report that exact
        // view; for example, a layout without homeStartHereText fails naming that ID.
        if (ViewFinder.findChildViewById<ConstraintLayout>(rootView, R.id.container) != null) {
            missingId = R.id.getStartedArrow
            if (ViewFinder.findChildViewById<ImageView>(rootView, R.id.getStartedArrow) != null) {
                ViewFinder.findChildViewById<ConstraintLayout>(rootView, R.id.getStartedView)
                missingId = R.id.homeGetStartedText
                val getStartedText = ViewFinder.findChildViewById<MaterialTextView>(rootView, R.id.homeGetStartedText)
                if (getStartedText != null) {
                    missingId = R.id.homeStartHereText
                    val startHereText = ViewFinder.findChildViewById<MaterialTextView>(rootView, R.id.homeStartHereText)
                    if (startHereText != null) {
                        missingId = R.id.homeWelcomeText
                        val welcomeText = ViewFinder.findChildViewById<MaterialTextView>(rootView, R.id.homeWelcomeText)
                        if (welcomeText != null) {
                            ViewFinder.findChildViewById<ConstraintLayout>(rootView, R.id.startHereView)
                            return HomeWelcomeBinding(
                                rootView,
                                getStartedText,
                                startHereText,
                                welcomeText
                            )
                        }
                    }
                }
            }
        }
        // Reached only after a required lookup failed. getResourceName gives the qualified name
        // used in the message.
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
