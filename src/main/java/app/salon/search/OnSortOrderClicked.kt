/*
 * Sort action that carries the sort order whose option was clicked.
 */
package app.salon.search

import com.obrolio.android.core.model.search.SearchSortOrder

data class OnSortOrderClicked(val searchSortOrder: SearchSortOrder) : SortAction()
