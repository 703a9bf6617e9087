package app.retrofit

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import app.result.Result
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Kind 0 handles Call<Result<T>>; any other kind handles Result<T> and runs the call
 * synchronously.
 */
class ResultAdapterFactory(val kind: Int) : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        when (kind) {
            0 -> {
                // is returnType a Call<Result<T>>?
                check(returnType is ParameterizedType) { "$returnType must be parameterized" }
                // Example: for Call<Result<String>>, observableType is Result<String> and type
                // is String.
                val observableType = getParameterUpperBound(0, returnType)
                if (getRawType(observableType) == Result::class.java) {
                    check(observableType is ParameterizedType) { "$observableType must be parameterized" }
                    val type = getParameterUpperBound(0, observableType)
                    if (getRawType(returnType) == Call::class.java) {
                        return ResultAdapter(0, type!!)
                    }
                }
                // any other return type is not handled here
                return null
            }
            else -> {
                // is returnType a Result<T>?
                check(returnType is ParameterizedType) { "$returnType must be parameterized" }
                if (getRawType(returnType) != Result::class.java) {
                    return null
                }
                val type = getParameterUpperBound(0, returnType)
                // ResultAdapter kind 3 takes the synchronous branch of adapt.
                return ResultAdapter(3, type!!)
            }
        }
    }
}
