/*
 * Moves the pager's draggable state to the anchor for the given mode's page, either animated or
 * snapped.
 */
package app.search2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.gestures.snapTo
import kotlinx.coroutines.CoroutineScope

/* File: mapscreen/PagerStateUpdater.kt */
class PagerStateUpdater(
    private val pagerHolder: PagerMode,
    private val uiState: PagerUiState,
    private val animated: Boolean
) : suspend (CoroutineScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        val newPage = pagerHolder.toPage()
        val targetState = anchorFor(newPage, uiState.anchorConfig)
        // Drag and nested-scroll flags are cleared before the move starts.
        uiState.isDragging.value = false
        uiState.scrollConnection.isScrolling.value = false
        // animateTo suspends until the animation ends, while snapTo jumps straight to the anchor.
        if (animated) {
            uiState.draggableState.animateTo(targetState)
        } else {
            uiState.draggableState.snapTo(targetState)
        }
    }
}
