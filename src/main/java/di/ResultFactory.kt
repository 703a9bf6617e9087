package di

import app.result.FailureResult
import app.result.Result

/**
 * Helpers that build and observe Results.
 */
object ResultFactory {
    /**
     * Wraps throwable as a failed Result.
     */
    @JvmStatic
    fun failure(throwable: Throwable): FailureResult = FailureResult(throwable)

    /**
     * Hands a failure's throwable to onFailure; returns result unchanged either way.
     */
    @JvmStatic
    fun <T> onResult(result: Result<T>, onFailure: (Throwable) -> Any?): Result<T> {
        if (result is FailureResult) onFailure(result.throwable)
        return result
    }
}
