/*
 * Empty-results view for salon searches that inflates its layout into itself at construction. It
 * checks that the description, header and image views all exist, but the binding it builds holds
 * only the root and the image.
 */
package com.obrolio.android.search.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.search.R

import com.obrolio.android.core.ui.xml.extensions.layoutInflater

import databinding.ViewSearchEmptySalonResultsBinding

class SearchEmptySalonResultsView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0, 0) {
    val binding: ViewSearchEmptySalonResultsBinding = run {
        layoutInflater.inflate(R.layout.view_search_empty_salon_results, this)
        // Checks run in the order description, header, image. id is updated before each lookup, so
        // the exception names the first view found missing.
        var id = R.id.noSalonResultsDescription
        if (ViewBindings.findChildViewById<MaterialTextView>(this, id) != null) {
            id = R.id.noSalonResultsHeader
            if (ViewBindings.findChildViewById<MaterialTextView>(this, id) != null) {
                id = R.id.noSalonResultsImage
                val noSalonResultsImage = ViewBindings.findChildViewById<ImageView>(this, id)
                if (noSalonResultsImage != null) {
                    return@run ViewSearchEmptySalonResultsBinding(this, noSalonResultsImage)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
