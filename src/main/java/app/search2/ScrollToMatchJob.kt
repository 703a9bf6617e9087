/*
 * Scrolls the pager to the first search result whose isEnabled() is true, telling the controller
 * whether the snapshot is an Updated one; it runs as a suspend job on a given scope.
 */
package app.search2

import kotlinx.coroutines.CoroutineScope

class ScrollToMatchJob(
    pagerScrollController: PagerScrollController,
    viewModel: SearchSnapshot
) : suspend (CoroutineScope) -> Unit {
    private val pagerScrollController: PagerScrollController
    private val viewModel: SearchSnapshot

    override suspend fun invoke(scope: CoroutineScope) {
        // Comes out as -1 when no result is enabled.
        val matchIndex = viewModel.results.indexOfFirst { enabled ->
            enabled.isEnabled()
        }
        pagerScrollController.scrollToPage(
            matchIndex,
            viewModel is Updated
        )
    }

    init {
        this.pagerScrollController = pagerScrollController
        this.viewModel = viewModel
    }
}
