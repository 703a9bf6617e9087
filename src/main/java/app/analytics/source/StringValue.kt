package app.analytics.source

/**
 * Data class, so two values with the same data string are equal.
 */
data class StringValue(
    override val data: String,
) : Value()
