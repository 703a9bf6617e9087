/*
 * A card holding one search text field, whose layout it inflates into itself and binds by ID.
 * setText writes only when the content differs, and clearSearchFocus hides the keyboard and then
 * drops the field's focus.
 */
package com.obrolio.android.search.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obrolio.android.search.R
import databinding.SearchTermBinding
import util.KeyboardUtils

class SearchTermView(
    context: Context,
    attrs: AttributeSet,
) : CardView(context, attrs, 0) {

    /**
     * Inflates the layout straight into this card, then resolves both required children; a missing
     * one throws NullPointerException naming its resource.
     */
    private val binding: SearchTermBinding = run {
        KeyboardUtils.layoutInflater(this@SearchTermView).inflate(R.layout.view_search_term, this@SearchTermView)
        val searchTermField = ViewBindings.findChildViewById<TextInputEditText>(this@SearchTermView, R.id.searchTermField)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.searchTermField))
        val searchTermInputLayout = ViewBindings.findChildViewById<TextInputLayout>(this@SearchTermView, R.id.searchTermInputLayout)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.searchTermInputLayout))
        SearchTermBinding(this@SearchTermView, searchTermField, searchTermInputLayout, 1)
    }

    init {
        // Lets the card itself take focus in touch mode, for example once the text field gives
        // focus up.
        isFocusableInTouchMode = true
    }

    fun clearSearchFocus() {
        KeyboardUtils.hide(binding.searchTermField)
        binding.searchTermField.clearFocus()
    }

    fun setText(text: String) {
        // Comparing first avoids calling setText with identical content, which would reset the
        // cursor and notify text watchers again.
        if (binding.searchTermField.text.toString() != text) {
            binding.searchTermField.setText(text)
        }
    }
}
