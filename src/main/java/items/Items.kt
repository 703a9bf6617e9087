package items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obrolio.android.core.ui.util.Text as AppText

/** An option row's state: enabled or not; [ActiveItemState] marks the chosen one. */
abstract class ItemState {
    open fun isEnabled(): Boolean = true

    companion object {
        /** An option row: a radio button, on while [active], and the style's label; a click hands the style to [onClick]. */
        @JvmStatic
        fun itemRow(style: ItemStyle, active: Boolean, enabled: Boolean, onClick: Function1<Any?, Unit>, modifier: Modifier?, composer: Composer, changed: Int) {
            Y.runComposable(composer) {
                Row(
                    (modifier ?: Modifier).fillMaxWidth().clickable(enabled) { onClick(style) }.padding(16.dp, 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(active, null, enabled = enabled)
                    Text(style.label.resolveInCompose(), Modifier.padding(start = 12.dp))
                }
            }
        }

        /** A list of [items], one text row each; a click hands the item to [onItem]. */
        @JvmStatic
        fun messageList(items: List<*>, onItem: Function1<Any?, Unit>, modifier: Modifier, composer: Composer, changed: Int) {
            Y.runComposable(composer) {
                LazyColumn(modifier) {
                    items(items) { item ->
                        Text(
                            (item as? AppText)?.resolveInCompose() ?: item.toString(),
                            Modifier.fillMaxWidth().clickable { onItem(item) }.padding(16.dp, 12.dp),
                        )
                    }
                }
            }
        }
    }
}

abstract class ActiveItemState : ItemState()

/** An option's look: its label. */
interface ItemStyle {
    val label: AppText
}

/** Whether a sheet's content is shown. */
class VisibilityToggle(@JvmField val state: MutableState<Boolean>)
