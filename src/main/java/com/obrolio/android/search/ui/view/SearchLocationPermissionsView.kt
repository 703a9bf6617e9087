/*
 * Location-permission prompt view with a button, description, header and image, all inflated into
 * itself and bound at construction. buttonClicks exposes the button's clicks as an f_2 of Unit for
 * callers to observe.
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

import databinding.ViewSearchLocationPermissionsBinding

import tm.f_2

class SearchLocationPermissionsView(
    context: Context,
    attrs: AttributeSet?
): ConstraintLayout(context, attrs, 0, 0) {
    val binding: ViewSearchLocationPermissionsBinding = run {
        layoutInflater.inflate(R.layout.view_search_location_permissions, this)
        // Lookups go button, description, header, image. id is reassigned before each one, so the
        // NullPointerException names the first missing view.
        var id = R.id.messageButton
        val messageButton = ViewBindings.findChildViewById<MaterialButton>(this, id)
        if (messageButton != null) {
            id = R.id.messageDescription
            val messageDescription = ViewBindings.findChildViewById<MaterialTextView>(this, id)
            if (messageDescription != null) {
                id = R.id.messageHeader
                val messageHeader = ViewBindings.findChildViewById<MaterialTextView>(this, id)
                if (messageHeader != null) {
                    id = R.id.messageImage
                    val messageImage = ViewBindings.findChildViewById<ImageView>(this, id)
                    if (messageImage != null) {
                        return@run ViewSearchLocationPermissionsBinding(
                            this,
                            messageButton,
                            messageDescription,
                            messageHeader,
                            messageImage
                        )
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    /**
     * A getter with no backing field, so every read calls clicks() on the button again instead of
     * reusing one result.
     */
    val buttonClicks: f_2<Unit> get() = binding.messageButton.clicks()
}
