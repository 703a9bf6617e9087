/*
 * Holds the filter and sort order that each repository search combines with its results.
 */
package app.mapping

import app.search.SalonFilterType
import com.obrolio.android.core.model.search.SearchSortOrder

data class SearchModifiers(
    val filterType: SalonFilterType?,
    val sortOrder: SearchSortOrder,
)
