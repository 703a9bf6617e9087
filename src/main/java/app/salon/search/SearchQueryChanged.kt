/*
 * Search event carrying the new text of the query.
 */
package app.salon.search

internal data class SearchQueryChanged(
    val query: String,
) : SearchEvent()
