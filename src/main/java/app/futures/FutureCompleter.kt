package app.futures

import androidx.concurrent.futures.ResolvableFuture

/** Completes the future a caller waits on; a completer with no future completes nothing. */
class FutureCompleter(
    @JvmField val future: ResolvableFuture<Any?>? = ResolvableFuture.create(),
) {
    fun set(value: Any?): Boolean = future?.set(value) ?: false

    fun setException(throwable: Throwable): Boolean = future?.setException(throwable) ?: false
}

/** Starts the work that will complete [completer]; returns a tag for it. */
interface FutureResolver {
    fun attachCompleter(completer: FutureCompleter): Any?
}
