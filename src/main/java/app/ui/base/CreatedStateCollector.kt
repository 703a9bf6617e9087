/*
 * Runs the given collector once; CreatedLifecycleLauncher uses it as the block for CREATED.
 */
package app.ui.base

import app.signin2.SuspendingCollector
import kotlinx.coroutines.flow.collect

class CreatedStateCollector(private val collector: SuspendingCollector) {

    suspend fun collect() {
        collector.collect()
    }
}
