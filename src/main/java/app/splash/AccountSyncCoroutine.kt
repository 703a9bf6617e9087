/*
 * Sends consent initialization's result, given the dark-mode flag, with the cold-start flag.
 */
package app.splash

internal suspend fun NavigationViewModel.accountSyncCoroutine(data: OnCreate) {
    AppInitializationResultReceived(data.isDarkMode.let { settingsRepository.ensureAndInitializeConsent(it) }, data.isColdStart).let { sendEvent(it) }
}
