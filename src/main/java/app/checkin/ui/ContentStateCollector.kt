/*
 * Suspends, passing each changed sheet anchor read from Compose snapshot state to
 * onContentChanged.
 */
package app.checkin.ui

import androidx.compose.runtime.snapshotFlow
import app.search2.SearchModeController
import app.search2.SheetState

suspend fun contentStateCollector(state: SearchModeController, onContentChanged: (SheetState) -> Unit) {
  snapshotFlow { state.scaffoldState.mode.anchor }.collect {
    onContentChanged(it)
  }
}
