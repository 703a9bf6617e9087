/*
 * A constraint layout that inflates its static search toolbar layout into itself and binds the
 * location text view by ID. Construction fails early if either the location view or the title view
 * is absent from the layout.
 */
package com.obrolio.android.search.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.search.R
import databinding.StaticSearchToolbarBinding
import util.KeyboardUtils

class StaticSearchToolbar(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs, 0, 0) {
    /**
     * Runs during construction: the layout is attached to this view, then each child is looked up,
     * and a missing one throws NullPointerException with its resource name.
     */
    private val binding = run {
        KeyboardUtils.layoutInflater(this@StaticSearchToolbar).inflate(R.layout.view_search_static_toolbar, this@StaticSearchToolbar)
        val searchLocation = ViewBindings.findChildViewById<MaterialTextView>(this@StaticSearchToolbar, R.id.searchLocation)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.searchLocation))
        // The title view is required by the layout but not kept in the binding
        ViewBindings.findChildViewById<MaterialTextView>(this@StaticSearchToolbar, R.id.searchTitle)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.searchTitle))
        StaticSearchToolbarBinding(this@StaticSearchToolbar, searchLocation)
    }
}
