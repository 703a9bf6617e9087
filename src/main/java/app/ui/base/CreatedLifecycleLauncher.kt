/*
 * Runs the collector through repeatOnLifecycle at CREATED: it starts each time the activity
 * reaches CREATED and is cancelled when the activity drops below it. launch suspends until the
 * lifecycle is destroyed.
 */
package app.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.signin2.SuspendingCollector
import app.support.BaseActivity

class CreatedLifecycleLauncher(
    private val activity: BaseActivity,
    private val collector: SuspendingCollector
) {

    suspend fun launch() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            CreatedStateCollector(collector).collect()
        }
    }
}
