package app.search2

import androidx.compose.runtime.Composer
import app.salon.search.SearchState
import kotlinx.coroutines.CoroutineScope

/** Kind 0 draws the search bar; any other kind the focused salon's card over the map. */
class SearchSectionContent(
    val sheetViewModel: SheetViewModel,
    val searchState: SearchState,
    val onAction: (Any?) -> Unit,
    val scope: CoroutineScope,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> composeIn(composer) { SearchBar(searchState, onAction) }
            else -> composeIn(composer) { FocusedSalonCard(searchState, onAction) }
        }
    }
}
