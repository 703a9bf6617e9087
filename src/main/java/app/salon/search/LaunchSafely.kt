package app.salon.search

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.AppLogger

/** Launches the block in the scope; a failure is logged instead of cancelling the scope. */
internal fun launchSafely(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLogger.logError(e, "Search job failed")
    }
}

/** The value a result holds now (loaded, or kept while loading or after an error). */
@Suppress("UNCHECKED_CAST")
fun <T> app.result.DataResult<T>.valueOrNull(): T? = data as T?
