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

/**
 * A Success's value passed through transform; a failure is returned as it is.
 */
inline fun <T, R> Result<T>.mapSuccess(transform: (T) -> R): Result<R> = when (this) {
    is Success -> Success(transform(value))
    is FailureResult -> this
}

/**
 * A failure's throwable replaced by what transform makes of it; a Success is returned as it is.
 */
inline fun <T> Result<T>.mapFailure(transform: (Throwable) -> Throwable): Result<T> = when (this) {
    is Success -> this
    is FailureResult -> FailureResult(transform(throwable))
}
