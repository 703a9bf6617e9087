/*
 * Same as fetchVersionInfoCoroutine: coroutineScope returns only after every child coroutine
 * started inside combineResults has finished.
 */
package app.splash

import kotlinx.coroutines.coroutineScope

internal suspend fun NavigationViewModel.fetchVersionInfoFallbackCoroutine(): VersionCheckRetryResultReceived =
    VersionCheckRetryResultReceived(coroutineScope { with(appMigrator) { combineResults() } }.versionInfo)
