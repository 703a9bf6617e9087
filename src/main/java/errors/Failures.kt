package errors

import app.result.FailureResult

/** Wraps a throwable as a failed result. */
object Failures {
    @JvmStatic
    fun wrap(throwable: Throwable): FailureResult = FailureResult(throwable)
}
