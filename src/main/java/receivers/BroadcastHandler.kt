/*
 * A single BroadcastReceiver type whose reaction is chosen by kind, with target holding the object
 * it acts on. Kind 0 pushes the locale into a state slot, and kind 1 hands measurement trigger
 * broadcasts to a MeasurementHub. Kind 2 feeds charging, battery or storage broadcasts into a
 * state tracker. Kind 3 waits for connectivity before starting a FirebaseMessaging sync, and any
 * other kind calls target's BroadcastCallback.onBroadcast. For kind 3, register must be called
 * while target is a ConnectivitySync.
 */
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import app.callbacks.BroadcastCallback
import app.home.state.StateSlot
import app.playservices.ConnectivitySync
import app.playservices.MeasurementFlags
import app.playservices.MeasurementHub
import app.tasks.ParcelSingleton
import app.work.Logger2
import app.work.trackers.BatteryLevelTracker
import app.work.trackers.BroadcastStateTracker
import app.work.trackers.ChargingStateTracker
import app.work.trackers.StorageLevelTracker
import com.google.android.gms.internal.measurement.f4_2
import com.google.firebase.messaging.FirebaseMessaging

class BroadcastHandler : BroadcastReceiver {

    /**
     * Fixed at construction. onReceive casts target to the type this kind expects, so a mismatched
     * pair throws on the first broadcast.
     */
    val kind: Int

    /**
     * Kind 3 clears this after starting the sync, and every later broadcast then does nothing.
     */
    var target: Any? = null

    /**
     * Leaves target null. Until target is set, kind 3 broadcasts are ignored and register fails on
     * its cast.
     */
    constructor() {
        this.kind = 3
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(hub: MeasurementHub) {
        this.kind = 1
        this.target = hub
    }

    /**
     * Debug output is gated on Log.isLoggable at level 3, which is Log.DEBUG.
     */
    fun register() {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }

        // Only CONNECTIVITY_CHANGE matches, which is the action the kind 3 branch waits for.
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        val context = ((target as ConnectivitySync).owner as FirebaseMessaging).b
        context.registerReceiver(this, intentFilter)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (this.kind) {
            0 -> {
                // The intent is ignored, so every delivery pushes the locale read at that moment
                // into localeState.
                val localeState: StateSlot = (this.target as LocaleObserver).localeState
                val locale = LocaleObserver.currentLocale()
                localeState.updateState(null, locale)
            }
            1 -> {
                val hub = this.target as MeasurementHub
                
                // A null intent, a null action or any action other than TRIGGERS_AVAILABLE each
                // logs a warning after checkReady(log), and nothing is scheduled.
                if (intent == null) {
                    val log = hub.log
                    MeasurementHub.checkReady(log)
                    log.warn.write("App receiver called with null intent")
                } else {
                    var action = intent.action
                    
                    if (action == null) {
                        val log = hub.log
                        MeasurementHub.checkReady(log)
                        log.warn.write("App receiver called with null action")
                    } else if ("com.google.android.gms.measurement.TRIGGERS_AVAILABLE" != action) {
                        val log = hub.log
                        MeasurementHub.checkReady(log)
                        log.warn.write("App receiver called with unknown action")
                    } else {
                        f4_2.a()
                        
                        // When triggerFlag is disabled, the broadcast is dropped without logging.
                        var triggersEnabled = hub.config.isEnabled(null, MeasurementFlags.triggerFlag)
                        
                        if (triggersEnabled) {
                            val log = hub.log
                            MeasurementHub.checkReady(log)
                            log.verbose.write("App receiver notified triggers are available")
                            
                            // The task gets hub as its target and is posted only after the
                            // scheduler passes checkReady.
                            val scheduler = hub.scheduler
                            MeasurementHub.checkReady(scheduler)
                            val task = ParcelSingleton(13)
                            task.target = hub
                            scheduler.post(task)
                        }
                    }
                }
            }
            2 -> {
                val tracker = this.target as BroadcastStateTracker
                
                // trackerType 0 uses the charging tag, 1 the battery tag and anything else the
                // storage tag. In each case, connected, okay or ok actions set true and
                // disconnected or low actions set false.
                when (tracker.trackerType) {
                    0 -> {
                        // A null intent or action returns before anything is logged. Unlisted
                        // actions are logged, but the state is left unchanged.
                        var action = intent?.action ?: return
                        val logger = Logger2.get()
                        logger.debug(ChargingStateTracker.TAG, "Received ${action}")
                        
                        when (action) {
                            "android.intent.action.ACTION_POWER_CONNECTED" -> tracker.setState(true)
                            "android.intent.action.ACTION_POWER_DISCONNECTED" -> tracker.setState(false)
                            "android.os.action.CHARGING" -> tracker.setState(true)
                            "android.os.action.DISCHARGING" -> tracker.setState(false)
                            else -> {}
                        }
                    }
                    1 -> {
                        if (intent?.action == null) return
                        val logger = Logger2.get()
                        logger.debug(BatteryLevelTracker.TAG, "Received ${intent.action}")
                        
                        val action = intent.action
                        // The action is read again after the first null check, so it is checked a
                        // second time before the when.
                        if (action == null) return
                        when (action) {
                            "android.intent.action.BATTERY_LOW" -> tracker.setState(false)
                            "android.intent.action.BATTERY_OKAY" -> tracker.setState(true)
                        }
                    }
                    else -> {
                        if (intent?.action == null) return
                        val logger = Logger2.get()
                        logger.debug(StorageLevelTracker.TAG, "Received ${intent.action}")
                        
                        val action = intent.action
                        if (action == null) return
                        when (action) {
                            "android.intent.action.DEVICE_STORAGE_LOW" -> tracker.setState(false)
                            "android.intent.action.DEVICE_STORAGE_OK" -> tracker.setState(true)
                        }
                    }
                }
            }
            3 -> {
                // The nullable cast tolerates the null target left by an earlier connected event.
                // Broadcasts that arrive while disconnected keep the receiver registered.
                val syncTask = this.target as ConnectivitySync?
                if (syncTask != null && syncTask.isConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    val currentTask = this.target as ConnectivitySync
                    // The sync starts with delay 0L, and then the receiver unregisters itself and
                    // drops target, so one call to register starts at most one sync.
                    FirebaseMessaging.b(currentTask, 0L)
                    val context2 = ((this.target as ConnectivitySync).owner as FirebaseMessaging).b
                    context2.unregisterReceiver(this)
                    this.target = null
                }
            }
            else -> {
                (target as BroadcastCallback).onBroadcast()
            }
        }
    }
}
