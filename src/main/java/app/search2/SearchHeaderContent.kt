package app.search2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.salon.search.SearchState

/**
 * The constructor's parameter order picks the kind: (state, viewModel, onEvent) gives 1, the
 * buttons and banner over the map (in a BoxScope); (state, onEvent, viewModel) gives 0, the list
 * of results in the sheet (in a ColumnScope).
 */
class SearchHeaderContent : (Any?, Any?, Any?) -> Any? {
    val kind: Int
    val searchState: SearchState
    val sheetViewModel: SheetViewModel
    val onEvent: (Any?) -> Unit

    constructor(searchState: SearchState, sheetViewModel: SheetViewModel, onEvent: (Any?) -> Unit) {
        kind = 1
        this.searchState = searchState
        this.sheetViewModel = sheetViewModel
        this.onEvent = onEvent
    }

    constructor(searchState: SearchState, onEvent: (Any?) -> Unit, sheetViewModel: SheetViewModel) {
        kind = 0
        this.searchState = searchState
        this.onEvent = onEvent
        this.sheetViewModel = sheetViewModel
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> composeIn(p2 as Composer) { SalonResultsList(p1 as ColumnScope, searchState, sheetViewModel, onEvent) }
            else -> composeIn(p2 as Composer) { MapOverlay(p1 as BoxScope, searchState, sheetViewModel, onEvent) }
        }
        return Unit
    }
}
