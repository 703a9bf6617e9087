package app.launch

import app.result.FailureResult
import app.result.Result

/** Runs [action] with the failure's throwable when this is a FailureResult; returns this. */
internal inline fun <T> Result<T>.onFailure(action: (Throwable) -> Unit): Result<T> {
    if (this is FailureResult) action(throwable)
    return this
}
