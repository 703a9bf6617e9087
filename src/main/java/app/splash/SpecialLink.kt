package app.splash

import app.deeplink.SpecialDeepLink
import app.holder.ConstrainBinder

/**
 * A Taldavia special link opens the app with no data.
 */
data class SpecialLink(val specialDeepLink: SpecialDeepLink): ConstrainBinder()
