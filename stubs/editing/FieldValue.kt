// Compose stand-in: editing.FieldValue is a text field's value (text and selection), as TextFieldValue.
package editing

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class FieldValue(@JvmField val value: TextFieldValue) {
    val text: FieldText get() = FieldText(value.text)
    val selection: TextRange get() = value.selection

    class FieldText(@JvmField val raw: String)
}
