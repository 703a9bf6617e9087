/*
 * Runs the collector through repeatOnLifecycle at RESUMED: it restarts on every resume and is
 * cancelled on pause. launch suspends until the lifecycle is destroyed.
 */
package app.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.signin2.SuspendingCollector
import app.support.BaseActivity

class ResumedLifecycleLauncher(
    private val activity: BaseActivity,
    private val collector: SuspendingCollector
) {

    suspend fun launch() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ResumedStateCollector(collector).collect()
        }
    }
}
