/*
 * A search query made of a single free-text search term.
 */
package app.search2

import app.text.StringText

data class SearchTerm(val searchTerm: StringText) : SearchQuery()
