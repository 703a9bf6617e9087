/*
 * A suspending preload step that loads qualaLio through the host; the scope is unused.
 */
package app.launch

import kotlinx.coroutines.CoroutineScope

class PreloadStepTwo(private val host: StartupCoordinator) {
    suspend operator fun invoke(scope: CoroutineScope) {
        host.qualaLio.loadQualaLio()
    }
}
