package app.splashmodern

import android.app.Activity
import app.splash.SplashController

/** The splash controller of API 31 and later, where the platform draws the splash screen. */
class ModernSplashController(activity: Activity) : SplashController(activity)
