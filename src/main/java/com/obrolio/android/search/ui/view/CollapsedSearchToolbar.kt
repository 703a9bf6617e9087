/*
 * Custom toolbar that inflates its own layout into itself and binds the location and title text
 * views. Construction fails at once if either view is missing. Accessibility events sent to the
 * toolbar go to the title view instead.
 */
package com.obrolio.android.search.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.search.R

import com.obrolio.android.core.ui.xml.extensions.layoutInflater

import databinding.ViewSearchCollapsedToolbarBinding

class CollapsedSearchToolbar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {
    val binding: ViewSearchCollapsedToolbarBinding = run {
        layoutInflater.inflate(R.layout.view_search_collapsed_toolbar, this)
        // id always holds the view being looked up, so the thrown message names the first missing
        // one, checking searchLocation before searchTitle.
        var id = R.id.searchLocation
        val searchLocation = ViewBindings.findChildViewById<MaterialTextView>(this, id)
        if (searchLocation != null) {
            id = R.id.searchTitle
            val searchTitle = ViewBindings.findChildViewById<MaterialTextView>(this, id)
            if (searchTitle != null) {
                return@run ViewSearchCollapsedToolbarBinding(this, searchLocation, searchTitle)
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    override fun sendAccessibilityEvent(eventType: Int) {
        binding.searchTitle.sendAccessibilityEvent(eventType)
    }
}
