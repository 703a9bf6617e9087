/*
 * A frame layout that inflates the checked-in banner layout into itself and throws at construction
 * if the expected text view is missing.
 */
package com.obrolio.android.home.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.binding.CheckedInBinding
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.home.R
import com.obrolio.android.core.ui.xml.extensions.layoutInflater
import views.ChildViews

class CheckedInBannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {

    val binding: CheckedInBinding

    init {
        layoutInflater().inflate(R.layout.layout_check_in_banner, this)
        // The view found here is not kept; the lookup only checks the layout before the binding is
        // built from this view.
        if (ChildViews.findChild<MaterialTextView>(this, 2131296506) == null) {
            val resourceName = resources.getResourceName(2131296506)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = CheckedInBinding(this)
    }
}
