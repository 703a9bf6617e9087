/*
 * Builds the search results lazy list: it counts searchResults.results() as a Collection and
 * registers that many items on the H.k scope, each drawn by SearchResultItemLambda with cardWidth
 * and both click callbacks.
 */
package app.search2

class SearchResultsListBuilder(
    @JvmField val searchResults: SearchResults,
    @JvmField val cardWidth: Float,
    @JvmField val onCardClick: Function1<Any?, Any?>,
    @JvmField val onSalonActionAffordanceClicked: Function1<Any?, Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val scope = o as H.k
        val size = (searchResults.results() as Collection<*>).size
        val itemContent = SearchResultItemLambda(
            searchResults,
            cardWidth,
            onCardClick,
            onSalonActionAffordanceClicked
        )
        scope.items(size, itemContent = g0.a_2(1235521373, itemContent, true) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit)
        return Unit
    }
}
