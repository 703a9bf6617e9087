/*
 * Bar with a divider and a hide/show text button, inflated into itself and bound at construction.
 * Once the views are bound, it sets its background from a resource. setIsHideButton switches the
 * button between a hide label with a down arrow and a show label with an up arrow.
 */
package com.obrolio.android.search.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.search.R

import com.obrolio.android.core.ui.xml.extensions.layoutInflater
import extensions.setDrawables

import databinding.ViewExpandResultsBarBinding

class ExpandResultsBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {
    /**
     * Property initializers and init blocks run in declaration order, so this runs before init and
     * the children exist before the background is set. A missing divider or button throws a
     * NullPointerException naming that view.
     */
    val binding: ViewExpandResultsBarBinding = run {
        layoutInflater.inflate(R.layout.view_expand_results_bar, this)
        var id = R.id.divider
        val divider = ViewBindings.findChildViewById<View>(this, id)
        if (divider != null) {
            id = R.id.hideShowButton
            val hideShowButton = ViewBindings.findChildViewById<MaterialTextView>(this, id)
            if (hideShowButton != null) {
                return@run ViewExpandResultsBarBinding(this, divider, hideShowButton)
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    init {
        background = ContextCompat.getDrawable(context, R.color.search_view_background)
    }

    /**
     * true shows search_list_hide with ic_arrow_down as the end drawable; false shows
     * search_list_show with ic_arrow_up.
     */
    fun setIsHideButton(isHideButton: Boolean) {
        if (isHideButton) {
            binding.hideShowButton.setText(R.string.search_list_hide)
            binding.hideShowButton.setDrawables(end = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down))
        } else {
            binding.hideShowButton.setText(R.string.search_list_show)
            binding.hideShowButton.setDrawables(end = ContextCompat.getDrawable(context, R.drawable.ic_arrow_up))
        }
    }
}
