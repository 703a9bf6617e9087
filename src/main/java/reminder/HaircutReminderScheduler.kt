package reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import app.analytics.firebase.AnalyticsService
import app.analytics.firebase.FirebaseAnalyticsTracker
import com.obrolio.android.ObroLioApp
import com.obrolio.android.app.service.reminder.HaircutReminderBroadcastReceiver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import preferences.ObroLioPreferences
import java.time.Clock

/**
 * Keeps the stored next reminder, the exposed state and the scheduled alarm in step; cancelling
 * clears all three.
 */
class HaircutReminderScheduler(
    val alarmManager: AlarmManager,
    val analyticsService: AnalyticsService,
    val clock: Clock,
    val context: ObroLioApp,
    val preferences: ObroLioPreferences,
) {
    /**
     * Starts from the stored reminder, so observers see it before any change is made here.
     */
    val stateFlow = MutableStateFlow(preferences.nextHaircutReminder)
    val stateHolder = stateFlow.asStateFlow()

    fun cancelReminder() {
        (analyticsService as FirebaseAnalyticsTracker).firebaseAnalytics
            .setUserProperty("reminder_set", false.toString())
        stateFlow.value = null
        preferences.nextHaircutReminder = null
        // The alarm is matched by an equal PendingIntent, so this must build the same intent used
        // when scheduling.
        alarmManager.cancel(createReminderIntent())
    }

    fun createReminderIntent(): PendingIntent {
        val intent = Intent(context, HaircutReminderBroadcastReceiver::class.java).apply {
            action = ACTION_HAIRCUT_REMINDER
        }

        // From Android 12 a mutability flag is required; creating the PendingIntent without one
        // throws.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The request code is part of the PendingIntent's identity; changing it leaves alarms set
        // with the old code uncancellable.
        return PendingIntent.getBroadcast(context, 1011, intent, flags)
    }

    companion object {
        const val ACTION_HAIRCUT_REMINDER = "com.obrolio.android.app.service.reminder.HAIRCUT_REMINDER"
    }
}
