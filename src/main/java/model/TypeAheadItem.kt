package model

/**
 * One type-ahead suggestion: a place (city and state) or a postal code, with its coordinates.
 */
data class TypeAheadItem(
    val cityName: String,
    val stateAbbreviation: String,
    val countryCode: String?,
    val latitude: Double,
    val longitude: Double,
)
