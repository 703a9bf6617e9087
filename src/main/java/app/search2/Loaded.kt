package app.search2

/**
 * Holds the result list as given; its elements are typed only as Any.
 */
data class Loaded(val results: List<Any>) : ContentBinder()
