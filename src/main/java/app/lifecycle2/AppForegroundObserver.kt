/*
 * Publishes the app's foreground state. Lifecycle start and stop callbacks log a message under a
 * fixed tag, then write FOREGROUNDED or BACKGROUNDED into the shared holder's state value, which
 * other code can read.
 */
package app.lifecycle2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.holder.ForegroundStateHolder
import logging.AppLogger

class AppForegroundObserver(
    private val foregroundState: ForegroundStateHolder,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        AppLogger.setTag("AppForegroundService")
        AppLogger.logError("App has been foregrounded")
        foregroundState.state.value = ForegroundState.FOREGROUNDED
    }

    override fun onStop(owner: LifecycleOwner) {
        AppLogger.setTag("AppForegroundService")
        AppLogger.logError("App has been backgrounded")
        foregroundState.state.value = ForegroundState.BACKGROUNDED
    }
}
