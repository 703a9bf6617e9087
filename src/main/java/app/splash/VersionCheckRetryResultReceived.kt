/*
 * BaseMigrationState variant carrying the UpdateState returned by both version-fetch coroutines.
 */
package app.splash

import app.version.UpdateState

data class VersionCheckRetryResultReceived(val versionInfo: UpdateState) : BaseMigrationState()
