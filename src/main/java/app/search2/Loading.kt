package app.search2

data class Loading(
    val shouldAnimateChanges: Boolean,
) : LoadingState() {
    /**
     * A new set of unselected filters is built on every read.
     */
    override val filters: Set<SearchFilter>
        get() = setOf(
            FavoriteFilter(isSelected = false),
            RecentlyVisitedFilter(isSelected = false),
            OpenNowFilter(isSelected = false),
        )

    override val isLoading: Boolean
        get() = shouldAnimateChanges
}
