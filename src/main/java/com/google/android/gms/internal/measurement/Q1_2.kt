package com.google.android.gms.internal.measurement

import app.retrofit.AdaptedCall
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Relay for an executor-backed AdaptedCall (its kind 1): the delegate call's outcome reaches the
 * caller's callback on the call's executor, reported against the AdaptedCall. A response that
 * arrives after the delegate was cancelled is reported as an IOException("Canceled").
 * Kind 7 (made through the companion) is the consent SDK's start callback instead.
 */
@Suppress("UNCHECKED_CAST")
class Q1_2<T : Any>(
    private val call: AdaptedCall<T>,
    private val callback: Callback<T>,
) : Callback<T> {
    override fun onResponse(delegate: Call<T>, response: Response<T>) {
        (call.callOrExecutor as Executor).execute {
            if ((call.typeOrDelegate as Call<T>).isCanceled) {
                callback.onFailure(call, IOException("Canceled"))
            } else {
                callback.onResponse(call, response)
            }
        }
    }

    override fun onFailure(delegate: Call<T>, t: Throwable) {
        (call.callOrExecutor as Executor).execute { callback.onFailure(call, t) }
    }

    companion object {
        /**
         * Kind 7: the consent SDK's start callback. Its start is over either way, so success and
         * failure both end the wait of [continuation].
         */
        operator fun invoke(owner: Any, kind: Int, continuation: Continuation<Unit>): OTCallback =
            object : OTCallback {
                override fun onSuccess(response: OTResponse) = continuation.resume(Unit)

                override fun onFailure(response: OTResponse) = continuation.resume(Unit)
            }
    }
}
