package app.splash

import kotlinx.coroutines.flow.first

/**
 * Same as the primary check but reads gateByFlag, also taking the first emission.
 */
internal suspend fun NavigationViewModel.fetchVersionInfoFallbackCoroutine(): VersionCheckRetryResultReceived =
    VersionCheckRetryResultReceived(appMigrator.gateByFlag().first())
