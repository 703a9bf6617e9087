package di

import app.result.FailureResult
import app.result.Result

/**
 * A merged class: as a type, the state of the in-app review flow (Loading, ReviewFlowReady,
 * ReviewFlowError); its companion holds helpers that build and observe Results.
 */
abstract class ResultFactory {
    companion object {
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
}
