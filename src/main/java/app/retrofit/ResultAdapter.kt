package app.retrofit

import api.CancellableFuture
import api.FutureCallback
import app.result.Result
import logging.AppLogger
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet

/**
 * A Retrofit adapter that converts the Call into a Result type.
 */
class ResultAdapter : CallAdapter<Any, Any>, ObjectConstructor<Any> {
    /**
     * 0 wraps the call in AdaptedCall, 1 and 2 return futures, and any other value executes
     * synchronously into a Result.
     */
    val kind: Int
    val responseType: Type

    constructor(responseType: Type, kind: Int, marker: Boolean) {
        this.kind = kind
        this.responseType = responseType
    }

    constructor(kind: Int, responseType: Type) {
        this.kind = kind
        this.responseType = responseType
    }

    override fun responseType() = responseType

    override fun adapt(call: Call<Any>): Any {

        return when (kind) {
            0 -> {
                // this is the Result getting adapted to the Call type hint
                AdaptedCall<Result<Any>>(call, responseType)
            }
            1 -> {
                // completes a future once the call finishes
                CancellableFuture(call).also {
                    // The future is returned at once, and the enqueued callback completes it when
                    // the call finishes.
                    call.enqueue(FutureCallback(it, 0))
                }
            }
            2 -> {
                // completes a future once the call finishes
                CancellableFuture(call).also {
                    call.enqueue(FutureCallback(it, 1))
                }
            }
            else -> {
                // execute the request synchronously, returning the appropriate error Result if exceptions are encountered
                val response = try {
                    // IO and runtime failures become failure Results instead of propagating;
                    // Errors and other Throwables still escape.
                    call.execute()
                } catch (e: IOException) {
                    AppLogger.error(e, "A problem occurred while talking to the server.")
                    return di.ResultFactory.failure(e)
                } catch (e: RuntimeException) {
                    AppLogger.error(e,
                        "An unexpected error occurred while creating the request or decoding the response."
                    )
                    return di.ResultFactory.failure(e)
                }

                // create an appropriate Result based on the http response -- failure instance if the response was unsuccessful
                if (!response.raw().isSuccessful) {
                    // A non-success status becomes a failure, with the whole response kept inside
                    // the HttpException.
                    di.ResultFactory.failure(HttpException(response))
                } else {
                    // a missing body is only a success when Unit is expected
                    response.body()?.let {
                        app.result.Success(it)
                    } ?:
                    if(responseType == Unit::class.java) {
                        app.result.Success(Unit)
                    } else {
                        // response.body() was null
                        di.ResultFactory.failure(IllegalStateException("Unexpected null body!"))
                    }

                }
            }
        }
    }

    /**
     * Builds an empty EnumSet of the element class named by responseType's first type argument.
     */
    override fun construct(): Any {
        val genericSuperclass = responseType

        // Only a parameterized type whose first argument is a plain class works; anything else
        // throws JsonIOException.
        if (genericSuperclass is ParameterizedType) {
            val arg = (genericSuperclass as ParameterizedType).actualTypeArguments[0]
            if (arg is Class<*>) {
                @Suppress("UNCHECKED_CAST")
                return EnumSet.noneOf(arg as Class<Nothing>)
            }
        }
        throw JsonIOException("Invalid EnumSet type: " + genericSuperclass.toString())
    }
}
