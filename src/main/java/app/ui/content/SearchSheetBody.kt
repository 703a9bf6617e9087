package app.ui.content

import androidx.compose.runtime.Composer
import app.salon.search.SearchState
import app.search2.SearchMap
import app.search2.SheetViewModel
import app.search2.composeIn
import kotlinx.coroutines.CoroutineScope

/** The search screen's body under its sheet: the map of the salons found. */
class SearchSheetBody(
    val searchState: SearchState,
    val onAction: (Any?) -> Unit,
    val scope: CoroutineScope,
    val sheetViewModel: SheetViewModel,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composeIn(composer) { SearchMap(searchState, sheetViewModel, onAction) }
    }
}
