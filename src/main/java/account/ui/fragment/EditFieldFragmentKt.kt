/*
 * Builds an EditFieldFragment whose arguments bundle holds the field and a text value under the
 * keys FieldArgumentProvider reads back.
 */
package account.ui.fragment

import androidx.core.os.bundleOf
import com.obrolio.android.account.ui.fragment.pi.EditableField

internal fun EditFieldFragment.Companion.newInstance(
    field: EditableField,
    value: String,
): EditFieldFragment {
    return EditFieldFragment().apply {
        arguments = bundleOf(
            "arg_editable_field" to field,
            "arg_editable_field_value" to value
        )
    }
}
