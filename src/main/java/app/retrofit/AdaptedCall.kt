package app.retrofit

import api.ApiCall
import api.ApiCallback
import api.ApiResponse
import api.HttpApiCall
import app.holder.CallbackRelay
import com.google.android.gms.internal.measurement.Q1_2
import http.RequestTags
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.Executor

@Suppress("UNCHECKED_CAST")
class AdaptedCall<T : Any> : ApiCall<T> {
    /**
     * Decides which constructor's meaning the two Any fields carry, and so how each call below is
     * handled.
     */
    val kind: Int

    // kind 0: the backing call; kind 1: the callback executor
    val callOrExecutor: Any

    // kind 0: the success type; kind 1: the delegate call
    val typeOrDelegate: Any

    constructor(backingCall: HttpApiCall, successType: Type) {
        kind = 0
        callOrExecutor = backingCall
        typeOrDelegate = successType
    }

    constructor(callbackExecutor: Executor, delegate: ApiCall<T>) {
        kind = 1
        callOrExecutor = callbackExecutor
        typeOrDelegate = delegate
    }

    override fun cloneCall(): ApiCall<T> {
        return when (kind) {
            // For kind 0 the copy shares the same backing call; kind 1 asks the delegate for its
            // own clone.
            0 -> AdaptedCall(callOrExecutor as HttpApiCall, typeOrDelegate as Type)
            else -> AdaptedCall(
                callOrExecutor as Executor,
                (typeOrDelegate as ApiCall<T>).cloneCall()
            )
        }
    }

    override fun cancel() {
        when (kind) {
            0 -> (callOrExecutor as HttpApiCall).cancel()
            else -> (typeOrDelegate as ApiCall<T>).cancel()
        }
    }

    @Throws(IOException::class)
    override fun execute(): ApiResponse<T> = when (kind) {
        // Kind 0 supports only enqueue, so synchronous execution always throws here.
        0 -> throw UnsupportedOperationException(
            "This call can't be executed synchronously"
        )
        else -> (typeOrDelegate as ApiCall<T>).execute()
    }

    override fun enqueue(callback: ApiCallback<T>) {
        when (kind) {
            // Kind 0 wraps the caller's callback in CallbackRelay, together with this wrapper.
            0 -> (callOrExecutor as HttpApiCall).enqueue(CallbackRelay(callback, 2, this))
            else -> (typeOrDelegate as ApiCall<T>).enqueue(Q1_2(this, callback))
        }
    }

    override fun request(): RequestTags = when (kind) {
        0 -> (callOrExecutor as HttpApiCall).request()
        else -> (typeOrDelegate as ApiCall<T>).request()
    }

    override fun isExecuted(): Boolean = when (kind) {
        0 -> (callOrExecutor as HttpApiCall).isExecuted()
        else -> (typeOrDelegate as ApiCall<T>).isExecuted()
    }
}
