/*
 * Inflates the no-results layout into itself and checks that both of its text views exist,
 * throwing NullPointerException with the resource name of a missing one.
 */
package com.obrolio.android.search.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.search.R

import com.obrolio.android.core.ui.xml.extensions.layoutInflater

internal class SearchNoResultsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {

    init {
        layoutInflater.inflate(R.layout.view_search_no_results, this)

        // The inflated layout must contain both text views
        val missingId = when {
            // The subtext is checked first, so when both views are absent the message names
            // noResultsSubtext.
            ViewBindings.findChildViewById<MaterialTextView>(this, R.id.noResultsSubtext) == null -> R.id.noResultsSubtext
            ViewBindings.findChildViewById<MaterialTextView>(this, R.id.noResultsText) == null -> R.id.noResultsText
            else -> null
        }

        if (missingId != null) {
            // getResourceName gives the package:type/entry form, which names the missing view in
            // the message.
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
