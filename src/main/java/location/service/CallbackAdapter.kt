/*
 * Bridges callback-style APIs into one suspended coroutine: each callback method resumes, fails or
 * cancels the stored continuation with a single call. One instance can serve task listeners, call
 * callbacks and Auth0 callbacks, and callbackType decides how results and failures are shaped.
 */
package location.service

import com.auth0.android.Auth0Exception
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.result.Credentials
import com.google.android.gms.common.api.ResolvableApiException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.HttpException

/**
 * Resumes [callback] from task, Retrofit and Auth0 callbacks.
 * [callbackType] 0 delivers failures as a [LocationResult2] value, 3 unwraps Retrofit response bodies.
 */
class CallbackAdapter(
    val callback: CancellableContinuation<Any?>,
    val callbackType: Int
) : d5.d_2, d5.b_2, Gd.f_2, d5.c_2, y3.a_2 {

    override fun a() {
        callback.resume(null)
    }

    /**
     * Result must be Credentials; any other type throws ClassCastException before the continuation
     * resumes.
     */
    override fun b(result: Any) {
        callback.resume(result as Credentials)
    }

    override fun d(call: Gd.c_2, response: Gd.N_2) {
        when (callbackType) {
            3 -> {
                // Type 3 yields the body itself; a null body becomes a KotlinNullPointerException
                // naming the invoked method, e.g. "Response from Api.get was null...", found in
                // the request's map keyed by Gd.o_2.
                if (response.a.d()) {
                    val body = response.b
                    if (body == null) {
                        val request = call.x()
                        val invocation = Gd.o_2::class.java.cast((request.f as Map<*, *>)[Gd.o_2::class.java])!!
                        val method = invocation.a
                        val message = (("Response from " + method.declaringClass.name + '.') + method.name) + " was null but response body type was declared as non-null"
                        callback.resumeWithException(KotlinNullPointerException(message))
                    } else {
                        callback.resume(body)
                    }
                } else {
                    // Otherwise the whole response is wrapped in Retrofit's HttpException.
                    callback.resumeWithException(HttpException(response))
                }
            }
            else -> callback.resume(response)
        }
    }

    override fun e(e: Exception) {
        if (callbackType == 0) {
            // Resolvable failures keep their ResolvableApiException in a distinct type; all others
            // become LocationError.
            val result = if (e is ResolvableApiException) ResolvableLocationError(e) else LocationError(e)
            callback.resume(result)
        } else {
            callback.resumeWithException(e)
        }
    }

    override fun h(task: d5.h) {
        val exception = task.exception
        // An exception wins over cancellation; a cancelled task without exception cancels the
        // coroutine rather than resuming with its result.
        if (exception != null) {
            callback.resumeWithException(exception)
        } else if (task.isCanceled) {
            callback.cancel(null)
        } else {
            callback.resume(task.result)
        }
    }

    override fun j(error: Auth0Exception) {
        // Only CredentialsManagerException is accepted; other Auth0Exception types throw
        // ClassCastException.
        callback.resumeWithException(error as CredentialsManagerException)
    }

    override fun k(call: Gd.c_2, t: Throwable) {
        when (callbackType) {
            3 -> callback.resumeWithException(t)
            else -> callback.resumeWithException(t)
        }
    }
}
