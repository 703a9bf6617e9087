// Retrofit stand-in: api.ApiCallback is a Callback<String> under the names its implementer uses (onApiTaskComplete = onResponse, onApiFailed = onFailure).
package api

typealias ApiCall = retrofit2.Call<String>
typealias ApiResponse = retrofit2.Response<String>

interface ApiCallback : retrofit2.Callback<String> {
    fun onApiTaskComplete(call: ApiCall, response: ApiResponse)

    fun onApiFailed(call: ApiCall, throwable: Throwable)

    override fun onResponse(call: ApiCall, response: ApiResponse) = onApiTaskComplete(call, response)

    override fun onFailure(call: ApiCall, t: Throwable) = onApiFailed(call, t)
}
