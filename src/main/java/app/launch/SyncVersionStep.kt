/*
 * Runs the version data layer's combineResults as an extension on the given scope and returns the
 * resulting VersionInfoResult.
 */
package app.launch

import app.version.VersionInfoResult
import kotlinx.coroutines.CoroutineScope

/**
 * Retrieves the version upgrade information.
 */
class SyncVersionStep(private val host: StartupCoordinator) {
    suspend operator fun invoke(scope: CoroutineScope): VersionInfoResult =
        with(host.versionDataLayer) { scope.combineResults() }
}
