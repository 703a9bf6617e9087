package model

/**
 * The type-ahead suggestions for one query, in the order the look-up service gave them.
 */
data class ResultsWrapper(
    val locations: List<TypeAheadItem>,
)
