/*
 * Defines the states the account header can show and function objects that render them.
 * HeaderTitleContent renders the state inside optional padding. The two restarters call UiHelpers
 * again with their captured arguments, setting bit 1 in the stored changed flags before
 * updateChangedFlags.
 */
package header

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util4.UiHelpers
import runtime.ComposeUtils.updateChangedFlags

/** What the account header shows: a named user, or the signed-out header. */
interface HeaderState

data class NamedHeaderState(val name: String) : HeaderState

object HeaderSlots {
    /**
     * Slot index of the title.
     */
    @JvmField val TITLE: Int = 0
}

/** Kind 0: the top bar's title, the header item inside the padding. */
class HeaderTitleContent(private val state: HeaderState, private val kind: Int, private val padding: PaddingValues?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // A null padding falls back to PaddingValues(), which is zero on every side; the changed
        // flags are passed as 0.
        UiHelpers.renderItem(state, Modifier.padding(padding ?: PaddingValues()), composer, 0)
    }
}

class HeaderItemRestarter(private val changed: Int, private val kind: Int, private val state: HeaderState, private val modifier: Modifier) : (Composer, Int) -> Unit {
    /**
     * The incoming p1 is ignored; the flags come from the value captured when this restarter was
     * made.
     */
    override fun invoke(composer: Composer, p1: Int) {
        UiHelpers.renderItem(state, modifier, composer, updateChangedFlags(changed or 1))
    }
}

class HeaderRowRestarter(private val modifier: Modifier, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        // Same restart pattern as HeaderItemRestarter, for the header row, which takes no state.
        UiHelpers.renderHeaderRow(modifier, composer, updateChangedFlags(changed or 1))
    }
}
