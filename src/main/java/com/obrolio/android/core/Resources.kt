/*
 * Re-exports the input field's styleable, colour and style resource ids as static fields for the
 * views that read them.
 */
package com.obrolio.android.core

import com.obrolio.android.R

/**
 * The core views' attributes, under the names the views read them by.
 */
object Attrs {
    /**
     * The array passed to obtainStyledAttributes; the three fields below are indexes into its
     * result.
     */
    @JvmField val InputField: IntArray = R.styleable.InputField
    @JvmField val inputType: Int = R.styleable.InputField_inputType
    @JvmField val imeOptions: Int = R.styleable.InputField_android_imeOptions
    @JvmField val hint: Int = R.styleable.InputField_android_hint
}

object Colors {
    @JvmField val textDefault: Int = R.color.input_field_text_default
    @JvmField val error: Int = R.color.input_field_error
}

object Styles {
    @JvmField val errorTextAppearance: Int = R.style.InputFieldErrorTextAppearance
}
