/*
 * Sort action that carries the sort order in effect when the view is created.
 */
package app.salon.search

import com.obrolio.android.core.model.search.SearchSortOrder

data class OnViewCreated(val searchSortOrder: SearchSortOrder) : SortAction()
