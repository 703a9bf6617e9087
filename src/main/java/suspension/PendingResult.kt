package suspension

import kotlinx.coroutines.CompletableDeferred

/** A result a suspended caller waits for until a callback completes it. */
class PendingResult(private val deferred: CompletableDeferred<Any?> = CompletableDeferred()) {
    fun complete(value: Any?): Boolean = deferred.complete(value)

    suspend fun await(): Any? = deferred.await()
}
