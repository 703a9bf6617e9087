package app.core2

/**
 * The country whose address rules apply: CANADA for a Canadian locale, US for every other.
 */
enum class Region {
    US,
    CANADA,
}
