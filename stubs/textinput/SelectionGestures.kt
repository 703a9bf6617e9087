// Compose stand-in: textinput.SelectionGestures holds a selection manager and updates its selection to a position.
package textinput

import androidx.compose.ui.geometry.Offset
import editing.FieldValue
import selection.Adjustments

interface SelectionGestures {
    val manager: Any?
    fun updateSelection(value: FieldValue, position: Offset, isStart: Boolean, adjustment: Adjustments)
}
