/*
 * Packs screen objects into saveable values, with kind choosing the branch and each branch casting
 * p2 to the type it expects. Kind 0 keeps the current pager page, kind 1 gathers search state,
 * sheet anchor, drag flag, scroll position and list mode, kind 2 compares two booleans, and other
 * kinds return an item key.
 */
package app.search2

import app.list.ListItem
import app.text.spans.ScrollPosition

class StateSaverFunction(
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val pagerState = p2 as PagerImplementationState
            SavedPagerState(pagerState.currentPage())
        }

        1 -> {
            val screenState = p2 as SearchScreenState
            val searchState = screenState.searchState()
            val sheetState = screenState.sheetState
            val savedSheetState = SavedSheetState(
                sheetState.currentAnchor(),
                SavedDragState(sheetState.dragState.isEnabled.value),
            )
            val listState = screenState.listState
            val scrollPosition = ScrollPosition(
                listState.firstVisibleItemIndex,
                listState.firstVisibleItemScrollOffset,
            )
            SavedSearchScreenState(searchState, savedSheetState, scrollPosition, screenState.isListMode)
        }

        // Only this branch reads p1; a non-Boolean in either argument throws ClassCastException.
        2 -> (p1 as Boolean) == (p2 as Boolean)

        else -> {
            val item = p2 as ListItem
            item.key()
        }
    }
}
