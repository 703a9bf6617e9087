package app.salon.search

import com.obrolio.android.core.model.search.SearchSortOrder

/**
 * The order chosen in the sort sheet, sent to the search screen's view model.
 */
data class SortOrderChanged(val searchSortOrder: SearchSortOrder) : SearchEvent()
