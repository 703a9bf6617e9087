/*
 * Holds the foreground state shared with its ActivityLifecycleDispatcher, which changes these
 * fields from lifecycle callbacks on the main looper. The foreground flow turns true on the first
 * activity start. It turns false only when stopRunnable runs after the 200 ms delay and no
 * activity has started since. Tick observers and lifecycle listeners are added under locks on
 * their own lists.
 */
package app.lifecycle

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.observer.ObserverList
import kotlinx.coroutines.flow.MutableStateFlow

internal class ForegroundTracker {

    internal val foregroundState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    internal var isStarted = false
    internal var activityCount = 0

    internal val observers = ObserverList<TickListener>()

    internal var stopTimestamp = 0L

    internal val handler = Handler(Looper.getMainLooper())

    /**
     * Both checks must pass: the deadline has arrived and the count is still zero, so an activity
     * started in the meantime keeps the app foregrounded.
     */
    internal val stopRunnable = Runnable {
        if (stopTimestamp <= System.currentTimeMillis()) {
            if (activityCount == 0) {
                isStarted = false
                foregroundState.value = false
            }
        }
    }

    /**
     * Added to on resume and removed from on pause by the dispatcher.
     */
    internal val resumedActivities = mutableListOf<Activity>()

    /**
     * Built with this tracker so its callbacks change the fields above; listeners reach it only
     * through addListener.
     */
    private val listenerDispatcher = ActivityLifecycleDispatcher(this)

    internal fun addObserver(listener: TickListener) {
        synchronized(observers.list) {
            observers.list.add(listener)
        }
    }

    internal fun removeObserver(listener: TickListener) {
        synchronized(observers.list) {
            observers.list.remove(listener)
        }
    }

    fun addListener(listener: ForegroundListener) {
        synchronized(listenerDispatcher.listeners) {
            listenerDispatcher.listeners.add(listener)
        }
    }

    companion object {
        var instance: ForegroundTracker? = null
    }
}
