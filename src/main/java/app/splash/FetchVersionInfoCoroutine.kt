/*
 * Wraps versionInfo from the migrator's combineResults, run in a child coroutine scope, as a retry
 * result.
 */
package app.splash

import kotlinx.coroutines.coroutineScope

internal suspend fun NavigationViewModel.fetchVersionInfoCoroutine(): VersionCheckRetryResultReceived =
    VersionCheckRetryResultReceived(coroutineScope { with(appMigrator) { combineResults() } }.versionInfo)
