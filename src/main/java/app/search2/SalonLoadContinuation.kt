/*
 * Suspends until the scaffold state finishes collecting the snapshot's search content inside a
 * fresh coroutine scope.
 */
package app.search2

import kotlinx.coroutines.coroutineScope

internal suspend fun SheetViewModel.loadSalons(salonSearchSnapshot: SearchSnapshot) {
    val scaffoldState = scaffoldState
    val searchContent = salonSearchSnapshot.searchContent
    coroutineScope {
        scaffoldState.collectSearchContent(searchContent)
    }
}
