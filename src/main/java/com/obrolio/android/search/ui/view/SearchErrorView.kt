/*
 * Error panel for search that inflates and binds its image, header, description, retry button and
 * button progress bar at construction. showState is the one method that updates it. It picks the
 * image, texts and button visibility from the UiState subtype, then applies the state's
 * displayImage and isLoading flags to the image visibility, the button label and the progress bar.
 * Idle has both flags fixed to false, while Generic and Location carry them as data.
 */
package com.obrolio.android.search.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.search.R

import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import extensions.getString
import com.obrolio.android.core.ui.xml.extensions.layoutInflater

import databinding.ViewSearchErrorBinding

class SearchErrorView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {
    val binding: ViewSearchErrorBinding = run {
        layoutInflater.inflate(R.layout.view_search_error, this)
        // All five children are required. id tracks the current lookup, so the thrown message
        // names the first missing view, in the order button, progress bar, description, header,
        // image.
        var id = R.id.searchErrorButton
        val searchErrorButton = ViewBindings.findChildViewById<MaterialButton>(this, id)
        if (searchErrorButton != null) {
            id = R.id.searchErrorButtonProgressBar
            val searchErrorButtonProgressBar = ViewBindings.findChildViewById<ProgressBar>(this, id)
            if (searchErrorButtonProgressBar != null) {
                id = R.id.searchErrorDescription
                val searchErrorDescription = ViewBindings.findChildViewById<MaterialTextView>(this, id)
                if (searchErrorDescription != null) {
                    id = R.id.searchErrorHeader
                    val searchErrorHeader = ViewBindings.findChildViewById<MaterialTextView>(this, id)
                    if (searchErrorHeader != null) {
                        id = R.id.searchErrorImage
                        val searchErrorImage = ViewBindings.findChildViewById<ImageView>(this, id)
                        if (searchErrorImage != null) {
                            return@run ViewSearchErrorBinding(
                                this,
                                searchErrorButton,
                                searchErrorButtonProgressBar,
                                searchErrorDescription,
                                searchErrorHeader,
                                searchErrorImage
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    fun showState(state: UiState) {
        when (state) {
            // Idle clears the image and hides the retry button. Because Idle.displayImage is
            // false, the image view is also hidden further down.
            UiState.Idle -> {
                binding.searchErrorImage.setImageDrawable(null)
                binding.searchErrorHeader.text = getString(
                    R.string.search_type_ahead_error_header
                )
                binding.searchErrorDescription.text = getString(
                    R.string.search_type_ahead_error_description
                )
                binding.searchErrorButton.visibility = View.GONE
            }
            is UiState.Generic -> {
                binding.searchErrorImage.setImageResource(com.obrolio.android.R.drawable.ic_phone_error)
                binding.searchErrorHeader.text = getString(
                    R.string.search_generic_error_header
                )
                binding.searchErrorDescription.text = getString(
                    R.string.search_generic_error_description
                )
                binding.searchErrorButton.visibility = View.VISIBLE
            }
            is UiState.Location -> {
                binding.searchErrorImage.setImageResource(R.drawable.ic_search_flag_error)
                binding.searchErrorHeader.text = getString(
                    R.string.search_location_error_header
                )
                binding.searchErrorDescription.text = getString(
                    R.string.search_location_error_description
                )
                binding.searchErrorButton.visibility = View.VISIBLE
            }
        }

        // These flag-driven updates run after the when block. For Generic and Location they decide
        // whether the image just set is actually shown.
        binding.searchErrorImage.visibility = if (state.displayImage) View.VISIBLE else View.GONE
        // While loading, the button keeps its visibility but its label is set to null. Example:
        // Generic(displayImage = false, isLoading = true) gives a visible, unlabeled button, a
        // hidden image and a visible progress bar.
        binding.searchErrorButton.text = if (!state.isLoading) {
            getString(R.string.search_retry_button)
        } else {
            null
        }

        // Animate the progress bar's visibility change
        AutoTransition().apply {
            // beginDelayedTransition must start before the visibility change below so the old
            // state is recorded. The target limits the animation to the progress bar.
            addTarget(binding.searchErrorButtonProgressBar)
        }.also { TransitionManager.beginDelayedTransition(this, it) }

        binding.searchErrorButtonProgressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Each case reports whether the image should be visible and whether a retry is loading, and
     * showState reads both flags for every case.
     */
    sealed class UiState {
        abstract val displayImage: Boolean
        abstract val isLoading: Boolean

        object Idle: UiState() {
            override val displayImage: Boolean = false
            override val isLoading: Boolean = false
        }

        data class Generic(
            override val displayImage: Boolean,
            override val isLoading: Boolean
        ): UiState()

        data class Location(
            override val displayImage: Boolean,
            override val isLoading: Boolean
        ): UiState()
    }
}
