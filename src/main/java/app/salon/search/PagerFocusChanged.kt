/*
 * Search event that carries the salon number of the focused pager page.
 */
package app.salon.search

data class PagerFocusChanged(val salonNumber: String) : SearchEvent()
