/*
 * A suspending preload step that delegates to the host's fetchReadyNextAvailabilityUs and ignores
 * the passed scope.
 */
package app.launch

import kotlinx.coroutines.CoroutineScope

class PreloadStepFive(private val host: StartupCoordinator) {
    suspend operator fun invoke(scope: CoroutineScope) {
        host.fetchReadyNextAvailabilityUs()
    }
}
