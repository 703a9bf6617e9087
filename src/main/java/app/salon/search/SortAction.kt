package app.salon.search

/**
 * What the sort sheet sends to SearchSortViewModel: the order it opened with, and the order
 * tapped.
 */
sealed class SortAction
