/*
 * Holds an email field's input with an optional error Text and a validity flag, parcelable and
 * serializable so the state can be saved or passed along.
 */
package com.obrolio.android.util

import android.os.Parcelable
import com.obrolio.android.core.ui.util.Text
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class EmailInputFieldData(
    val email: String,
    val errorText: Text?,
    val isValid: Boolean
) : Parcelable {
    companion object {
        /**
         * Starting value: blank email, no error shown, and isValid false.
         */
        val empty = EmailInputFieldData(
            email = "",
            errorText = null,
            isValid = false
        )
    }
}
