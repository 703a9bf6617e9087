package app.search2

/**
 * Holds the result list as given; its elements are typed only as Any.
 */
data class Loaded(override val results: List<Any>) : SalonActionAffordance()
