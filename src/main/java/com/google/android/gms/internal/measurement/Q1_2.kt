package com.google.android.gms.internal.measurement

import app.retrofit.AdaptedCall
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.Executor

/**
 * Relay for an executor-backed AdaptedCall (its kind 1): the delegate call's outcome reaches the
 * caller's callback on the call's executor, reported against the AdaptedCall. A response that
 * arrives after the delegate was cancelled is reported as an IOException("Canceled").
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
}
