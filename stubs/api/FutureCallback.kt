// Stand-in for Retrofit's future-returning call adapter internals: completes a future with the body (kind 0) or the whole response (kind 1).
package api

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.util.concurrent.CompletableFuture

class FutureCallback(private val future: CompletableFuture<Any?>, private val kind: Int) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (kind) {
            0 -> if (response.isSuccessful) future.complete(response.body()) else future.completeExceptionally(HttpException(response))
            else -> future.complete(response)
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        future.completeExceptionally(t)
    }
}
