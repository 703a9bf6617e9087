/*
 * Waits for an activity resume, then emits GRANTED or DENIED to the status sink, chosen by the N_2
 * check on the permission source. After that it removes itself from the activity monitor's
 * listener registry, so each registration reports at most once.
 */
package permissions

import android.app.Activity
import consumers.StatusSink
import app.lifecycle.ForegroundListener
import permission.PermissionState
import permission.PermissionStatus
import x1.N_2
import x1.U_2

class LocationPermissionCallbacks(
    private val activityIntentHandler: ActivityIntentHandler,
    private val locationPermissionStatusChangeChannel: StatusSink
) : ForegroundListener() {

    override fun onActivityResumed(activity: Activity) {
        // The cast throws ClassCastException if the source holds anything other than a U_2.
        if (N_2.a((activityIntentHandler.permissionSource.source as U_2).b)) {
            locationPermissionStatusChangeChannel.emit(
                PermissionStatus(PermissionState.GRANTED, false)
            )
        } else {
            locationPermissionStatusChangeChannel.emit(
                PermissionStatus(PermissionState.DENIED, false)
            )
        }
        // Stop listening once the result has been reported
        val registry = activityIntentHandler.activityMonitor.listenerRegistry
        // Removal holds the list's monitor, so it is serialized with any code that synchronizes on
        // that same list.
        synchronized(registry.listeners) {
            registry.listeners.remove(this)
        }
    }
}
