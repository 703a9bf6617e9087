package app.result

/**
 * Wraps any value, null included; the type argument is always Any?.
 */
data class Success(val value: Any?) : Result<Any?>()
