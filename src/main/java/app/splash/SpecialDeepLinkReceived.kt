package app.splash

import app.deeplink.SpecialDeepLink

/**
 * Wraps a received SpecialDeepLink, for example Taldavia.
 */
data class SpecialDeepLinkReceived(val specialDeepLink: SpecialDeepLink) : BaseMigrationState()
