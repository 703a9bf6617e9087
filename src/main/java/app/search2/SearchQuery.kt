package app.search2

/**
 * A suggestion the search field can run: a city, a zip code or a typed term.
 */
sealed class SearchQuery
