/*
 * Returns one of the two arguments that newInstance stored in an EditFieldFragment, choosing it by
 * the argument index each time it is invoked.
 */
package account.ui.fragment

import android.os.Build
import com.obrolio.android.account.ui.fragment.pi.EditableField

internal class FieldArgumentProvider(
    private val fragment: EditFieldFragment,
    private val argument: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Index 0 returns the EditableField. Any other index returns the stored value, or an empty
        // string when the arguments or the value are missing.
        return when (argument) {
            0 -> {
                val arguments = fragment.arguments
                val field: EditableField? = if (arguments != null) {
                    // SDK 33 and up use the class-checked getSerializable, while older versions
                    // cast the untyped result.
                    if (Build.VERSION.SDK_INT >= 33) {
                        arguments.getSerializable("arg_editable_field", EditableField::class.java)
                    } else {
                        arguments.getSerializable("arg_editable_field") as EditableField?
                    }
                } else {
                    null
                }
                // A missing field throws here instead of falling back to a default.
                field ?: throw IllegalStateException("Failed to find a field type, did you use newInstance()?")
            }

            else -> fragment.arguments?.getString("arg_editable_field_value") ?: ""
        }
    }
}
