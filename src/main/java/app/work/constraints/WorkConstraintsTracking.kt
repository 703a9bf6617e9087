package app.work.constraints

import app.holder.WorkSpec
import app.profile.CombiningFlow
import coroutines.CompletableDeferred
import coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged

object WorkConstraintsTracking {
  val TAG: String = Logger2.tagWithPrefix("WorkConstraintsTracker")

  /**
   * Starts tracking the constraints of a [WorkSpec]
   *
   * @param workSpec to check the constraints for.
   * @param dispatcher where the tracking will be started in a background thread.
   * @param listener notified about each change of the constraints state.
   * @return the job that represents the tracking
   */
  fun ConstraintTrackers.trackConstraints(
    workSpec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintListener,
  ): CompletableDeferred<Unit> {
    // The launched coroutine runs as a child of this deferred, so cancelling the returned value
    // stops the collection below.
    val tracking = CompletableDeferred<Unit>()
    // this is the actual track portion
    CoroutineScope(tracking + dispatcher).launch {
      // Only controllers that apply to this spec are tracked.
      val constraints: List<ConstraintController<*>> =
        this@trackConstraints.controllers.filter { controller ->
          controller.isConstrained(workSpec)
        }
      val flows = constraints.map { controller ->
        controller.track()
      }
      // distinctUntilChanged keeps the listener from being told the same state twice in a row.
      val combinedFlow = CombiningFlow(flows.toList().toTypedArray()).distinctUntilChanged()

      // collect suspends until the scope is cancelled, calling the listener on the dispatcher for
      // every change.
      combinedFlow.collect { state -> listener.onConstraintsStateChanged(workSpec, state) }
    }
    return tracking
  }
}
