/*
 * Inflates the expanded toolbar layout into itself and only checks that the expandedTitle view
 * exists, throwing a NullPointerException that names it if not. No binding is kept, so callers get
 * no typed access to the title.
 */
package com.obrolio.android.search.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.search.R

import com.obrolio.android.core.ui.xml.extensions.layoutInflater

class ExpandedSearchToolbar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {
    init {
        layoutInflater.inflate(R.layout.view_search_expanded_toolbar, this)
        if (ViewBindings.findChildViewById<MaterialTextView>(this, R.id.expandedTitle) == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.expandedTitle))
        }
    }
}
