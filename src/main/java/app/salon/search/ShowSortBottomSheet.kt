/*
 * Check-in event that asks for the sort sheet, preset to the current order.
 */
package app.salon.search

import com.obrolio.android.core.model.search.SearchSortOrder

data class ShowSortBottomSheet(val searchSortOrder: SearchSortOrder) : CheckInEventBase()
