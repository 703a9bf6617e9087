/*
 * A suspending step that syncs remote feature flags through the host; the scope is unused.
 */
package app.launch

import kotlinx.coroutines.CoroutineScope

class VersionInfoStep(private val host: StartupCoordinator) {
    suspend operator fun invoke(scope: CoroutineScope) {
        host.remoteFeatures.syncFlags()
    }
}
