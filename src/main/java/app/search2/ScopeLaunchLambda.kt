/*
 * Click handler that launches one coroutine on the adapter scope chosen by kind: 0 switches the
 * controller's mode with false, 1 runs DelayedStartTask, and any other value runs
 * DeferredStartTask.
 */
package app.search2

import app.coroutines.AdapterScope
import kotlinx.coroutines.launch

class ScopeLaunchLambda(
    val scope: AdapterScope,
    val controller: SearchModeController,
    val kind: Int,
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> {
        val s = scope
        s.launch { controller.switchMode(false) }
      }

      1 -> {
        val s = scope
        s.launch { app.search2.DelayedStartTask() }
      }

      else -> {
        val s = scope
        s.launch { app.search2.DeferredStartTask() }
      }
    }
  }
}
