/*
 * Passes each Android activity lifecycle callback on to the registered listeners, after first
 * updating the ForegroundTracker it was built with. The tracker holds the state that the start,
 * stop, resume and pause callbacks change. A start cancels any pending stop check and raises the
 * started-activity count. The first start turns the foreground flow true and notifies tick
 * observers with the current time. A stop lowers the count, and at zero it schedules the tracker's
 * stopRunnable 200 ms later. A start inside that window cancels the runnable, so the foreground
 * state stays true.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import app.lifecycle.ActivityCallbacks as ActivityLifecycleListener

internal class ActivityLifecycleDispatcher(
    private val tracker: ForegroundTracker,
) : ActivityLifecycleListener {

    /**
     * Filled through ForegroundTracker.addListener, which adds to this list under a lock on it.
     */
    val listeners = mutableListOf<ActivityLifecycleListener>()

    override fun onActivityCreated(activity: Activity, state: Bundle?) {
        // Iterating a copy lets a listener add or remove listeners during dispatch without
        // breaking the loop.
        listeners.toList().forEach { it.onActivityCreated(activity, state) }
    }

    override fun onActivityPaused(activity: Activity) {
        tracker.resumedActivities.remove(activity)
        dispatchPaused(activity)
    }

    fun dispatchPaused(activity: Activity) {
        listeners.toList().forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        tracker.resumedActivities.add(activity)
        dispatchResumed(activity)
    }

    fun dispatchResumed(activity: Activity) {
        listeners.toList().forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityStarted(activity: Activity) {
        // Cancels a pending background check, so a stop followed by a start within 200 ms never
        // turns the foreground state false.
        tracker.handler.removeCallbacks(tracker.stopRunnable)
        tracker.activityCount += 1
        // Only the move from no started activities to the first one notifies observers; later
        // starts just raise the count.
        if (!tracker.isStarted) {
            tracker.isStarted = true
            tracker.foregroundState.value = true
            tracker.observers.notifyObservers(System.currentTimeMillis())
        }
        dispatchStarted(activity)
    }

    fun dispatchStarted(activity: Activity) {
        listeners.toList().forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        // Keeps the count at zero or above if a stop arrives without a matching start.
        if (tracker.activityCount > 0) {
            tracker.activityCount -= 1
        }
        if (tracker.activityCount == 0 && tracker.isStarted) {
            // Stores the deadline the runnable checks: a stop at time 1000 sets 1200 and posts the
            // runnable for about 200 ms later.
            tracker.stopTimestamp = System.currentTimeMillis() + 200L
            tracker.handler.postDelayed(tracker.stopRunnable, 200L)
        }
        dispatchStopped(activity)
    }

    fun dispatchStopped(activity: Activity) {
        listeners.toList().forEach { it.onActivityStopped(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, state: Bundle?) {
        listeners.toList().forEach { it.onActivitySaveInstanceState(activity, state) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        listeners.toList().forEach { it.onActivityDestroyed(activity) }
    }
}
