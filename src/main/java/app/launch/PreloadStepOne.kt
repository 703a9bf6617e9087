/*
 * A suspending preload step that calls the host's ensureAndUpdate; the scope is unused.
 */
package app.launch

import kotlinx.coroutines.CoroutineScope

class PreloadStepOne(private val host: StartupCoordinator) {
    suspend operator fun invoke(scope: CoroutineScope) {
        host.ensureAndUpdate()
    }
}
