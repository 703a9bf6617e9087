/*
 * Runs the type-ahead search for the current query text and hands the outcome back to the view
 * model as a TypeAheadResultsReceived action.
 */
package app.salon.search

import app.result.ErrorResult
import app.result.FailureResult
import app.result.LoadedResult
import app.result.Success

internal class QueryFetch(private val viewModel: SearchViewModel) {

    suspend operator fun invoke() {
        val query = viewModel.uiState.value.query.query
        // Results are capped at 20 per query.
        val result = viewModel.dataLayer.searchTypeAhead.search(query = query, maxResults = 20)
        // A failure keeps its throwable and is keyed by the query source's key.
        val dataResult = when (result) {
            is Success -> LoadedResult(result.value)
            is FailureResult -> ErrorResult(viewModel.uiState.value.query.source.key(), result.throwable)
        }
        viewModel.dispatch(TypeAheadResultsReceived(dataResult))
    }
}
