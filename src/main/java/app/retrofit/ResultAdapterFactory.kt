package app.retrofit

import api.ApiCall
import api.ApiCallAdapter
import api.ApiCallAdapterFactory
import api.ApiClient
import api.ApiTypes
import app.result.Result
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Kind 0 handles ApiCall<Result<T>>; any other kind handles Result<T> and runs the call
 * synchronously.
 */
class ResultAdapterFactory(val kind: Int) : ApiCallAdapterFactory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation?>,
        retrofit: ApiClient
    ): ApiCallAdapter? {
        when (kind) {
            0 -> {
                // is returnType an ApiCall<Result<T>>?
                check(returnType is ParameterizedType) { "$returnType must be parameterized" }
                // Example: for ApiCall<Result<String>>, observableType is Result<String> and type
                // is String.
                val observableType = ApiTypes.parameterUpperBound(0, returnType)
                if (ApiTypes.rawType(observableType) == Result::class.java) {
                    check(observableType is ParameterizedType) { "$observableType must be parameterized" }
                    val type = ApiTypes.parameterUpperBound(0, observableType)
                    if (ApiTypes.rawType(returnType) == ApiCall::class.java) {
                        return ResultAdapter(0, type!!)
                    }
                }
                // any other return type is not handled here
                return null
            }
            else -> {
                // is returnType a Result<T>?
                check(returnType is ParameterizedType) { "$returnType must be parameterized" }
                if (ApiTypes.rawType(returnType) != Result::class.java) {
                    return null
                }
                val type = ApiTypes.parameterUpperBound(0, returnType)
                // ResultAdapter kind 3 takes the synchronous branch of adapt.
                return ResultAdapter(3, type!!)
            }
        }
    }
}
