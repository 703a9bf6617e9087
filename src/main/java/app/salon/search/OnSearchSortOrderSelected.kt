/*
 * Holds the chosen sort order, and unlike its sibling events it extends no base class.
 */
package app.salon.search

import com.obrolio.android.core.model.search.SearchSortOrder

data class OnSearchSortOrderSelected(
  val searchSortOrder: SearchSortOrder
)
