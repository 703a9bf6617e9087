/*
 * Search event that carries the salon filter type that was clicked.
 */
package app.salon.search

import app.search.SalonFilterType

data class FilterClicked(val filterType: SalonFilterType) : SearchEvent()
