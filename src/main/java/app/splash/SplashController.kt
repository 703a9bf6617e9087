package app.splash

import android.app.Activity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

/** Installs the splash screen on [activity] (before API 31: drawn by the library over the window). */
open class SplashController(protected val activity: Activity) {
    var splashScreen: SplashScreen? = null

    open fun install() {
        splashScreen = activity.installSplashScreen()
    }
}
