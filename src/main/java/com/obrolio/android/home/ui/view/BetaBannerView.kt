/*
 * Inflates the beta banner layout into this frame and wraps it in a binding. Construction fails if
 * the layout lacks its required text view.
 */
package com.obrolio.android.home.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.textview.MaterialTextView
import databinding.BetaBannerBinding
import com.obrolio.android.core.ui.xml.extensions.layoutInflater
import survey.SurveyDataType

class BetaBannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {
    val binding: BetaBannerBinding

    init {
        layoutInflater.inflate(2131493109, this)
        // The banner layout must contain its text view.
        if (SurveyDataType.findChildViewById<MaterialTextView>(this, 2131296455) == null) {
            // getResourceName turns the numeric id into its resource name, so the error names the
            // missing view.
            val resourceName = resources.getResourceName(2131296455)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = BetaBannerBinding(this)
    }
}
