/*
 * Suspending task that calls switchMode(true) on the mode holder when run, without using the
 * coroutine scope it is given.
 */
package app.search2

import kotlinx.coroutines.CoroutineScope

/* File: mapscreen/DelayedStartTask.kt */
class DelayedStartTask(
    private val stateHolder: ModeStateHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        stateHolder.switchMode(true)
    }
}
