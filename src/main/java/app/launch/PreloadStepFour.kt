/*
 * A suspending preload step that calls the host's fetchReadyNextWaitTime; the scope is unused.
 */
package app.launch

import kotlinx.coroutines.CoroutineScope

class PreloadStepFour(private val host: StartupCoordinator) {
    suspend operator fun invoke(scope: CoroutineScope) {
        host.fetchReadyNextWaitTime()
    }
}
