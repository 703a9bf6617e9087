// Compose stand-ins: selection.* are a text field's selection manager, the click-count adjustments and the drag lambda that extends a selection.
package selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.TextLayoutResult
import editing.FieldValue

/** how a selection grows with the click count */
enum class Adjustments { None, Character, Word, Paragraph;
    companion object {
        @JvmField val oneClick = None
        @JvmField val twoClicks = Word
        @JvmField val moreClicks = Paragraph
    }
}

interface SelectionManager {
    fun isEditable(): Boolean
    fun value(): FieldValue
    val layoutState: LayoutState?
    val focusTarget: FocusTarget?
    var dragStart: Offset
    var handleIndex: Int
    fun showHandles(show: Boolean)

    interface LayoutState { fun layoutResult(): TextLayoutResult? }
    interface FocusTarget { fun request() }
}

/** kind 0: each drag change extends the selection to its position */
class SelectionDrag(private val gestures: textinput.SelectionGestures, kind: Int, private val adjustment: Adjustments) : (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange) {
        val manager = gestures.manager as SelectionManager
        gestures.updateSelection(manager.value(), change.position, false, adjustment)
        change.consume()
    }
}

/** a selectable item's source: a primary one (with a keyed or labeled item) or a secondary one */
sealed class Source
class PrimarySource(@JvmField val item: Any?) : Source()
class SecondarySource(@JvmField val item: Any?) : Source()

class LabeledItem(@JvmField val label: String?, @JvmField val key: String?)
class LabelItem(@JvmField val label: String?)
class KeyedItem(@JvmField val scope: String?, @JvmField val code: Code) {
    class Code(@JvmField val value: Int)
}
class KeyItem(@JvmField val key: String?)
