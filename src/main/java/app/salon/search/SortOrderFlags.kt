package app.salon.search

/**
 * The sort sheet's state: which of the two orders is selected.
 */
data class SortOrderFlags(
    val isDistanceSelected: Boolean,
    val isEstimatedWaitSelected: Boolean,
) {
    companion object {
        @JvmField
        val INITIAL = SortOrderFlags(isDistanceSelected = true, isEstimatedWaitSelected = false)
    }
}
