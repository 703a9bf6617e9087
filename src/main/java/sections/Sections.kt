/*
 * Models the consent dialog's content as an ordered list of section entries and supplies the
 * composable lambdas that draw it through UiHelpers. SectionsState keeps SectionTitle and
 * SectionOptions entries in display order. Each restarter class captures the arguments of one
 * UiHelpers render call (callbacks, state, modifier, changed flags) and makes that same call again
 * when invoked with a Composer. Before each repeat, bit 1 of the stored flags is set and the
 * result goes through updateChangedFlags. LinkContent and SectionSlots provide column content for
 * the options card.
 */
package sections

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import actions.ConfirmClick
import actions.OptionClick
import app.util4.UiHelpers
import com.obrolio.android.core.ui.util.Text
import runtime.ComposeUtils.updateChangedFlags

/** The consent dialog's sections, in order: titles and lists of options. */
data class SectionsState(val sections: List<SectionEntry>)

/**
 * An entry is either a title or a group of options, and a SectionsState list may mix both.
 */
sealed interface SectionEntry

data class SectionTitle(val title: Text) : SectionEntry

data class SectionOptions(val options: List<OptionItem>) : SectionEntry

/** One option the user can pick; its title is shown. */
data class OptionItem(val title: Text)

object SectionSlots {
    /** the content of the options card before its sections: none */
    @JvmField val CARD_CONTENT: (ColumnScope, Composer, Int) -> Unit = { _, _, _ -> }
}

/** Kind 0: the card content that shows the link section. */
class LinkContent(private val kind: Int, private val onTextClicked: Function1<*, *>) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Draws the link section with changed flags 0 and a fresh Modifier; the column scope and
        // the incoming flags are not used.
        UiHelpers.renderLinkSection(0, composer, Modifier, onTextClicked)
    }
}

class DialogRestarter(
    private val onClick: OptionClick,
    private val onConfirmClick: ConfirmClick,
    private val onTextClicked: Function1<*, *>,
    private val state: SectionsState,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        // The Int argument is ignored: the stored flags are used with their lowest bit set, so
        // changed 6 goes in as 7 before updateChangedFlags.
        UiHelpers.renderDialogContent(onClick, onConfirmClick, onTextClicked, state, modifier, composer, updateChangedFlags(changed or 1))
    }
}

class LinkSectionRestarter(private val onTextClicked: Function1<*, *>, private val modifier: Modifier, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        // Same flag rule as the other restarters; here the flags come first, matching
        // renderLinkSection's parameter order.
        UiHelpers.renderLinkSection(updateChangedFlags(changed or 1), composer, modifier, onTextClicked)
    }
}

class OptionsListRestarter(
    private val onClick: OptionClick,
    private val onTextClicked: Function1<*, *>,
    private val state: SectionsState,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        UiHelpers.renderOptionsList(onClick, onTextClicked, state, modifier, composer, updateChangedFlags(changed or 1))
    }
}

class TopBarRestarter(
    private val scrollBehavior: support.ConfigHolder,
    private val state: header.HeaderState,
    private val modifier: Modifier?,
    private val padding: androidx.compose.foundation.layout.PaddingValues?,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        // Only the changed flags get bit 1; defaults is passed through exactly as captured.
        UiHelpers.renderTopBar(scrollBehavior, state, modifier, padding, composer, updateChangedFlags(changed or 1), defaults)
    }
}
