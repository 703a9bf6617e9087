// Stand-in for Retrofit's future-returning call adapter internals: a CompletableFuture that cancels its HTTP call when cancelled.
package api

import retrofit2.Call
import java.util.concurrent.CompletableFuture

class CancellableFuture(private val call: Call<*>) : CompletableFuture<Any?>() {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (mayInterruptIfRunning) call.cancel()
        return super.cancel(mayInterruptIfRunning)
    }
}
