/*
 * Draws the search's type-ahead suggestions for the given search state and hands the focus manager
 * and action callback on to TypeAheadSuggestions; kind does not change what is drawn.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusManager
import app.salon.search.SearchState
import app.search2.TypeAheadSuggestions
import app.search2.composeIn

/** The search's suggestions (kind 5); choosing one clears the text field's focus. */
class FocusAwareContent(
    val searchState: SearchState,
    val focusManager: FocusManager,
    val onAction: (Any?) -> Unit,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composeIn(composer) { TypeAheadSuggestions(searchState, focusManager, onAction) }
    }
}
