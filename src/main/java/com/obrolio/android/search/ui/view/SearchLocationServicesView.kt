/*
 * Location-services prompt view that inflates its layout into itself at construction. It exposes
 * the button's clicks as an f_2 of Unit through buttonClicks.
 */
package com.obrolio.android.search.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.search.R

import extensions.clicks
import com.obrolio.android.core.ui.xml.extensions.layoutInflater

import databinding.ViewSearchLocationServicesBinding

import tm.f_2

class SearchLocationServicesView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {
    val binding: ViewSearchLocationServicesBinding = run {
        layoutInflater.inflate(R.layout.view_search_location_services, this)
        // The description, header and image must also exist, or construction throws naming the
        // first missing one. Only the root and the button are stored in the binding.
        var id = R.id.locationServicesButton
        val locationServicesButton = ViewBindings.findChildViewById<MaterialButton>(this, id)
        if (locationServicesButton != null) {
            id = R.id.locationServicesDescription
            if (ViewBindings.findChildViewById<MaterialTextView>(this, id) != null) {
                id = R.id.locationServicesHeader
                if (ViewBindings.findChildViewById<MaterialTextView>(this, id) != null) {
                    id = R.id.locationServicesImage
                    if (ViewBindings.findChildViewById<ImageView>(this, id) != null) {
                        return@run ViewSearchLocationServicesBinding(this, locationServicesButton)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    /**
     * Computed on each read, so every access calls clicks() again rather than caching a result.
     */
    val buttonClicks: f_2<Unit> get() = binding.locationServicesButton.clicks()
}
