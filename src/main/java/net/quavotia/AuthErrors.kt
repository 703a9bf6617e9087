/*
 * Maps network failures to app exceptions: an HttpException becomes an OciException carrying the
 * HTTP status code, the error body text and the original as cause, while other throwables pass
 * through unchanged. getStatusCode reads the code back from either type, and checkState rejects a
 * response whose state differs from the request's.
 */
package net.quavotia

import com.auth0.android.authentication.AuthenticationException
import com.obrolio.android.data.network.styleware.OciException
import android.util.Log
import retrofit2.HttpException

object AuthErrors {
    internal fun Throwable.toOciException(): Throwable {
        var exceptionThrown: Throwable = this@toOciException
        if (this@toOciException is HttpException) {
            val response = this@toOciException.response()
            val errorMsg =
                response?.errorBody()
                    ?.string()
            var errorCode: String? = null

            // the error code is only parsed when an error body is present
            if (errorMsg != null) {
                // Matches exactly one digit in parentheses, so "failed (4)" yields "(4)", while
                // "(12)" does not match.
                val codeRegex = "\\([\\d]\\)".toRegex()
                val codeMatch = codeRegex.find(errorMsg)

                errorCode =
                    codeMatch?.let {
                        val codeString = codeMatch.value
                        codeString.filter { it.isDigit() }
                    }

                errorCode?.toIntOrNull()
            }

            exceptionThrown =
                OciException(
                    code = this@toOciException.code(),
                    message = errorMsg,
                    cause = this@toOciException,
                )
        }
        return exceptionThrown
    }

    /**
     * Any throwable other than these two types yields null.
     */
    internal fun Throwable.getStatusCode() =
        when (this@getStatusCode) {
            is HttpException -> this@getStatusCode.code()
            is OciException -> this@getStatusCode.code
            else -> null
        }

    fun checkState(
        requestState: String,
        responseState: String?,
    ) {
        // A null responseState never equals requestState, so a missing state is rejected too.
        if (requestState != responseState) {
            val errorMsg =
                String.format(
                    "Received state doesn't match. Received %s but expected %s",
                    responseState,
                    requestState,
                )
            Log.e("d", errorMsg)
            throw AuthenticationException(
                "access_denied",
                "The received state is invalid. Try again.",
            )
        }
    }
}
