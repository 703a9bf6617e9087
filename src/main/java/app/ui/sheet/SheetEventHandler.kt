package app.ui.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import app.salon.search.CurrentLocationSearchRequested
import app.salon.search.SearchState
import app.search2.SheetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The search screen's my-location button: searches around the device again, hides the
 * search-this-area button and lowers the sheet so the map shows.
 */
class SheetEventHandler(
    val onAction: (Any?) -> Unit,
    val scope: CoroutineScope,
    val sheetViewModel: SheetViewModel,
    val searchState: SearchState,
    val searchThisAreaVisible: MutableState<Boolean>,
) : () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke() {
        searchThisAreaVisible.value = false
        onAction(CurrentLocationSearchRequested)
        scope.launch { sheetViewModel.scaffoldState.partialExpand() }
    }
}
