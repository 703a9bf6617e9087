/*
 * Inflates a banner layout into this frame, fails at construction when the checkedIn text view is
 * absent, and then wraps the root in a binding.
 */
package com.obrolio.android.ui.view.salon

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import binding.ViewCheckedInBannerBinding
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.R
import util.ViewExtensions
import viewlookup.ChildViews

class CheckedInBannerView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, 0, 0) {

    val binding: ViewCheckedInBannerBinding

    init {
        ViewExtensions.layoutInflater(this).inflate(R.layout.view_checked_in_banner, this)
        // The looked-up view is only checked here and is not kept. The binding is built from the
        // root view alone.
        if (ChildViews.find<MaterialTextView>(this, R.id.checkedIn) == null) {
            val resourceName = resources.getResourceName(R.id.checkedIn)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = ViewCheckedInBannerBinding(this)
    }
}
