package app.search2

/** What the search screen's info line above the results shows; Standard is the plain one. */
sealed class SearchInfoType {
    data class Standard(val isTermSearch: Boolean) : SearchInfoType()
}
