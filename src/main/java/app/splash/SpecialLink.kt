package app.splash

import app.deeplink.SpecialDeepLink

/**
 * A Taldavia special link opens the app with no data.
 */
data class SpecialLink(val specialDeepLink: SpecialDeepLink): ConstrainBinder()
