/*
 * Binds the input field's text view and its layout wrapper, both found inside whatever group the
 * layout was merged into.
 */
package com.obrolio.android.core.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obrolio.android.R

/**
 * The views of layout input_field, which merges into its parent.
 */
class InputFieldBinding private constructor(
    private val rootView: ViewGroup,
    @JvmField val textField: TextInputEditText,
    @JvmField val textInputLayout: TextInputLayout,
) {
    val root: ViewGroup get() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): InputFieldBinding {
            // A merge layout must attach to a parent, so the parent becomes the binding's root and
            // the views are looked up there.
            inflater.inflate(R.layout.input_field, parent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(root: ViewGroup): InputFieldBinding =
            InputFieldBinding(root, root.findViewById(R.id.textField), root.findViewById(R.id.textInputLayout))
    }
}
