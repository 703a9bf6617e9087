/*
 * Sends one fixed action to the actor of the main activity's actor view model; each collect call
 * sends it again.
 */
package app.ui.base

import app.splash.ActivityAction
import com.obrolio.android.app.ui.MainActivity

class ActivityActionCollector(
    private val activity: MainActivity,
    private val action: ActivityAction
) {

    suspend fun collect() {
        (activity.actorViewModel.value).actor.send(action)
    }
}
