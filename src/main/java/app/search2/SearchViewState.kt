package app.search2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The search bar of the salon sheet (SalonSheetState.sheetVisibility): whether it shows and can be
 * dragged, whether a search is active and its input initialized, and the filter it shows ([mode];
 * [filterState] is the same state under the name the filter chip reads).
 */
class SearchViewState(visible: Boolean, draggable: Boolean, filter: FilterItem?) {
    @JvmField val visible: MutableState<Boolean> = mutableStateOf(visible)
    @JvmField val draggable: MutableState<Boolean> = mutableStateOf(draggable)
    @JvmField val active: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val initialized: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val mode: MutableState<FilterItem?> = mutableStateOf(filter)
    @JvmField val filterState: MutableState<FilterItem?> = mode

    /** Shows [filter] (the list or the map). */
    fun switchMode(filter: FilterItem) {
        mode.value = filter
    }
}
