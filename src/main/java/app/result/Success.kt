package app.result

/**
 * Wraps any value, null included.
 */
data class Success<out T>(val value: T) : Result<T>()
