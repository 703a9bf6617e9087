package app.result

/**
 * Runs action with the value when this is a Success, and returns this unchanged.
 */
inline fun <T> Result<T>.doOnSuccess(action: (T) -> Unit): Result<T> {
    if (this is Success) action(value)
    return this
}

/**
 * Runs action with the failure when this is a FailureResult, and returns this unchanged.
 */
inline fun <T> Result<T>.doOnFailure(action: (FailureResult) -> Unit): Result<T> {
    if (this is FailureResult) action(this)
    return this
}

/**
 * Wraps throwable as a failed Result.
 */
fun failure(throwable: Throwable): FailureResult = FailureResult(throwable)
