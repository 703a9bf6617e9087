package app.splash

import kotlinx.coroutines.flow.first

/**
 * Uses only the first emission and throws if the flow completes empty.
 */
internal suspend fun NavigationViewModel.fetchVersionInfoCoroutine(): VersionCheckRetryResultReceived =
    VersionCheckRetryResultReceived(appMigrator.checkUpdate().first())
