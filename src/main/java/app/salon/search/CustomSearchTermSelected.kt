/*
 * Search event that carries a free-text search term the user chose.
 */
package app.salon.search

data class CustomSearchTermSelected(val term: String) : SearchEvent()
