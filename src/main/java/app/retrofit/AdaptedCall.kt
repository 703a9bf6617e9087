/*
 * Adapts a Retrofit Call in one of two modes, fixed by the constructor. Kind 0 wraps a backing
 * call and its success type, refuses synchronous execution and routes enqueue through a
 * ValueHolder. Kind 1 forwards to a delegate call and routes enqueue through Q1_2. Every other
 * member forwards to whichever call the kind holds, so status, request and timeout reflect the
 * underlying call.
 */
package app.retrofit

import app.holder.ValueHolder
import com.google.android.gms.internal.measurement.Q1_2
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.Executor

@Suppress("UNCHECKED_CAST")
class AdaptedCall<T : Any> : Call<T> {
    /**
     * The constructors set this to 0 or 1; each when treats any value but 0 like 1.
     */
    val kind: Int

    // kind 0: the backing call; kind 1: the callback executor
    val callOrExecutor: Any

    // kind 0: the success type; kind 1: the delegate call
    val typeOrDelegate: Any

    constructor(backingCall: Call<*>, successType: Type) {
        kind = 0
        callOrExecutor = backingCall
        typeOrDelegate = successType
    }

    /**
     * The executor is not used directly in this class; clone passes it on to the copy.
     */
    constructor(callbackExecutor: Executor, delegate: Call<T>) {
        kind = 1
        callOrExecutor = callbackExecutor
        typeOrDelegate = delegate
    }

    override fun clone(): Call<T> {
        return when (kind) {
            // For kind 0 the copy gets a clone of the backing call; kind 1 asks the delegate for its
            // own clone.
            0 -> AdaptedCall((callOrExecutor as Call<*>).clone(), typeOrDelegate as Type)
            else -> AdaptedCall(
                callOrExecutor as Executor,
                (typeOrDelegate as Call<T>).clone()
            )
        }
    }

    /**
     * Cancels only the call this instance holds; a clone holds its own cloned call and is not
     * cancelled.
     */
    override fun cancel() {
        when (kind) {
            0 -> (callOrExecutor as Call<*>).cancel()
            else -> (typeOrDelegate as Call<T>).cancel()
        }
    }

    @Throws(IOException::class)
    override fun execute(): Response<T> = when (kind) {
        // Kind 0 can only run asynchronously, so callers must use enqueue.
        0 -> throw UnsupportedOperationException(
            "This call can't be executed synchronously"
        )
        else -> (typeOrDelegate as Call<T>).execute()
    }

    override fun enqueue(callback: Callback<T>) {
        when (kind) {
            // Kind 0 wraps the caller's callback in a ValueHolder relay, together with this wrapper.
            0 -> (callOrExecutor as Call<Any?>).enqueue(ValueHolder(2, this, callback, false))
            else -> (typeOrDelegate as Call<T>).enqueue(Q1_2(this, callback))
        }
    }

    override fun request(): Request = when (kind) {
        0 -> (callOrExecutor as Call<*>).request()
        else -> (typeOrDelegate as Call<T>).request()
    }

    /**
     * These are forwarded, so the wrapper never tracks its own executed or cancelled state.
     */
    override fun isExecuted(): Boolean = when (kind) {
        0 -> (callOrExecutor as Call<*>).isExecuted()
        else -> (typeOrDelegate as Call<T>).isExecuted()
    }

    override fun isCanceled(): Boolean = when (kind) {
        0 -> (callOrExecutor as Call<*>).isCanceled()
        else -> (typeOrDelegate as Call<T>).isCanceled()
    }

    override fun timeout(): Timeout = when (kind) {
        0 -> (callOrExecutor as Call<*>).timeout()
        else -> (typeOrDelegate as Call<T>).timeout()
    }
}
