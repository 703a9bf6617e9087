/*
 * A suspending preload step that calls the host's fetchReadyNextAvailabilityCa; the scope is
 * unused.
 */
package app.launch

import kotlinx.coroutines.CoroutineScope

class PreloadStepThree(private val host: StartupCoordinator) {
    suspend operator fun invoke(scope: CoroutineScope) {
        host.fetchReadyNextAvailabilityCa()
    }
}
