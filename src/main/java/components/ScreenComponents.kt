package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obrolio.android.R
import screens.ListCallbacks

/** Screen parts in the lowered form: the edit/done action and a screen's list. */
object ScreenComponents {
    /** "Edit", or "Done" while [editing]. */
    @JvmStatic
    fun actionButton(changed: Int, composer: Composer, modifier: Modifier, onClick: Function0<Unit>, editing: Boolean) {
        Y.runComposable(composer) {
            TextButton(onClick, modifier) { Text(stringResource(if (editing) R.string.compose_done else R.string.compose_edit)) }
        }
    }

    /** The list of [callbacks]' items under the scaffold's padding; [onChange] gets the item clicked. */
    @JvmStatic
    fun listContent(state: LazyListState, padding: PaddingValues, onChange: Function1<Any?, Unit>, callbacks: ListCallbacks, composer: Composer, changed: Int) {
        Y.runComposable(composer) {
            LazyColumn(state = state, contentPadding = padding) {
                items(callbacks.items) { item -> callbacks.Item(item) { onChange(item) } }
            }
        }
    }
}
