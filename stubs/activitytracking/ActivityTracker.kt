// Stand-in: activitytracking.ActivityTracker tracks the resumed activities of the application (its callbacks are registered once per process).
package activitytracking

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityTracker {
    private val resumed = LinkedHashSet<Activity>()

    val resumedActivities: Set<Activity> get() = resumed

    @JvmField
    val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) { resumed.add(activity) }
        override fun onActivityPaused(activity: Activity) { resumed.remove(activity) }
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) { resumed.remove(activity) }
    }

    companion object {
        @JvmField @Volatile var instance: ActivityTracker? = null
    }
}
