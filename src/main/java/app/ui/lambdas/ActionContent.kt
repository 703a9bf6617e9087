package app.ui.lambdas

import androidx.compose.runtime.Composer
import app.salon.search.SearchState
import app.search2.SearchAlert
import app.search2.SheetToggle
import app.search2.SheetViewModel
import app.search2.composeIn

/** Kind 9: the search alert of a SearchState; kind 10: the list/map button of the search sheet. */
class ActionContent(val state: Any, val kind: Int, val onAction: (Any?) -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            9 -> composeIn(composer) { SearchAlert(state as SearchState, onAction) }
            else -> composeIn(composer) { SheetToggle(state as SheetViewModel) }
        }
    }
}
