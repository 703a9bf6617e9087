package app.signin2

import android.os.Parcelable
import com.obrolio.android.account.ui.fragment.pi.EditableField
import kotlinx.parcelize.Parcelize

/**
 * Internal state of the single-field editor: the field, the text typed so far, and whether a save
 * runs.
 */
@Parcelize
data class EditableFieldState(
    val currentFieldInput: String,
    val editableField: EditableField,
    val isLoading: Boolean,
) : Parcelable
