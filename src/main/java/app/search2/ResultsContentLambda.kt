/*
 * Wraps the results screen's arguments in an object that is itself a composable lambda, so the
 * content can be passed around as a value and rendered later.
 */
package app.search2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/* =============================================================================
 * Results content
 * ============================================================================= */

class ResultsContentLambda(
    private val chipsState: ContentState,
    private val onFilterClick: (FilterItem) -> Unit,
    private val onListItemClicked: (ResultItem) -> Unit,
    private val onRetryClicked: () -> Unit,
    private val onSortClick: () -> Unit,
    private val resultsState: ContentState,
    private val showBanner: Boolean,
    private val modifier: Modifier,
    private val paddingValues: H.G_2,
): @Composable () -> Unit {

    /**
     * Forwards every stored constructor argument unchanged to ResultsScreen, so adding a screen
     * parameter means adding a constructor property here as well.
     */
    @Composable
    override fun invoke() {
        ResultsScreen(
            chipsState = chipsState,
            onFilterClick = onFilterClick,
            onListItemClicked = onListItemClicked,
            onRetryClicked = onRetryClicked,
            onSortClick = onSortClick,
            resultsState = resultsState,
            showBanner = showBanner,
            modifier = modifier,
            paddingValues = paddingValues,
        )
    }
}
