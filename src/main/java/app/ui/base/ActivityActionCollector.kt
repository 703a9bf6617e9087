package app.ui.base

import app.splash.SplashAction
import com.obrolio.android.app.ui.MainActivity

class ActivityActionCollector(
    private val activity: MainActivity,
    private val action: SplashAction
) {

    /**
     * Suspends while the view model's actor channel cannot accept the action.
     */
    suspend fun collect() {
        (activity.viewModel).actor.send(action)
    }
}
