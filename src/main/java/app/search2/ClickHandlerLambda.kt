package app.search2

/* File: mapscreen/ClickHandlerLambda.kt */
class ClickHandlerLambda(
    private val state: ResultState,
    private val onClick: (Any) -> Unit,
    private val kind: Int
) : () -> Unit {
    /**
     * Does nothing unless the state is a LoadedResultState.
     */
    override fun invoke() {
        // Both kinds forward the loaded item to the click handler.
        when (kind) {
            0 -> (state as? LoadedResultState)?.let { loaded -> onClick(loaded.item) }
            else -> (state as? LoadedResultState)?.let { loaded -> onClick(loaded.item) }
        }
    }
}
