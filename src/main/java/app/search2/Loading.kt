/*
 * Stands for a loading result: all three filters are built with false, and isLoading simply
 * mirrors shouldAnimateChanges.
 */
package app.search2

data class Loading(
    val shouldAnimateChanges: Boolean,
) : ContentBinder() {
    override val filters: Set<SalonNameState>
        get() = setOf(
            FavoriteFilter(false),
            RecentlyVisitedFilter(false),
            OpenNowFilter(false),
        )

    override val isLoading: Boolean
        get() = shouldAnimateChanges
}
