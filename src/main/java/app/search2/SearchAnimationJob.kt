/*
 * Streams pager state changes to an event callback, but only while the search snapshot is Loaded.
 * The job turns the controller's pager implementation state into a snapshot flow and collects it
 * until the job is cancelled. Each emission goes to a settle collector that holds the snapshot,
 * that state and onEvent. For any other snapshot the job returns at once.
 */
package app.search2

import androidx.compose.runtime.snapshotFlow
import app.common.ScrollWrapper
import app.ui.compose.ScreenLambda
import app.foundation.PagerSettleCollector
import app.search2.ExpandLambdas
import kotlinx.coroutines.CoroutineScope

class SearchAnimationJob(
    private val onEvent: (Int) -> Unit,
    private val searchState: PagerScrollController,
    private val viewModel: SearchSnapshot,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val scrollController = searchState
        val coroutinesJob = viewModel
        if (coroutinesJob is Loaded) {
            val pagerImplementationState = scrollController.pagerImplementationState
            val collectable = snapshotFlow(ScrollWrapper(9, pagerImplementationState))

            val placeholder = ExpandLambdas(0)

            collectable.collect(
                ScreenLambda(
                    placeholder,
                    PagerSettleCollector(coroutinesJob, pagerImplementationState, onEvent, 8)
                )
            )
        }
    }
}
