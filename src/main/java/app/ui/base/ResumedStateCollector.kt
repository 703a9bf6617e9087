/*
 * Runs the given collector once; ResumedLifecycleLauncher uses it as the block for RESUMED.
 */
package app.ui.base

import app.signin2.SuspendingCollector
import kotlinx.coroutines.flow.collect

class ResumedStateCollector(private val collector: SuspendingCollector) {

    suspend fun collect() {
        collector.collect()
    }
}
