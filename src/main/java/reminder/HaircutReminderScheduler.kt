/*
 * Schedules and cancels one haircut reminder alarm, keeping the stored preference, an observable
 * state flow and AlarmManager in step. Scheduling turns an amount and a unit into a wall-clock
 * time, saves and publishes it, and sets a wake-up alarm that broadcasts to the reminder receiver.
 * Both paths build the same PendingIntent, so a new schedule replaces the old alarm and cancelling
 * removes it. Each call also sets the reminder_set analytics user property.
 */
package reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.obrolio.android.core.model.home.ReminderPeriodType
import com.obrolio.android.core.model.preferences.reminder.NextHaircutReminder
import app.analytics.firebase.AnalyticsService
import app.analytics.firebase.FirebaseAnalyticsTracker
import com.obrolio.android.ObroLioApp
import com.obrolio.android.app.service.reminder.HaircutReminderBroadcastReceiver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import preferences.ObroLioPreferences
import java.time.Clock

class HaircutReminderScheduler(
    val alarmManager: AlarmManager,
    val analyticsService: AnalyticsService,
    val clock: Clock,
    val context: ObroLioApp,
    val preferences: ObroLioPreferences,
) {
    /**
     * Starts from the saved reminder, so observers see one set before the process restarted.
     */
    val stateFlow = MutableStateFlow<NextHaircutReminder?>(preferences.nextHaircutReminder)
    val stateHolder = stateFlow.asStateFlow()

    /**
     * Sets the alarm the given number of minutes, days or weeks from now, and stores it as the
     * next reminder for the given check-in.
     */
    fun scheduleReminder(amount: Int, type: ReminderPeriodType, checkInId: Long?) {
        val unitMs = when (type) {
            ReminderPeriodType.MINUTE -> 60_000L
            ReminderPeriodType.DAY -> 86_400_000L
            ReminderPeriodType.WEEK -> 7 * 86_400_000L
        }
        // amount times unitMs is a Long, e.g. 3 weeks adds 3 * 604,800,000 = 1,814,400,000 ms to
        // now.
        val timestampMs = clock.millis() + amount * unitMs
        val reminder = NextHaircutReminder(timestampMs, checkInId, hasPendingBroadcast = true)
        // Saved before the alarm is set, marked as having a pending broadcast.
        preferences.nextHaircutReminder = reminder
        stateFlow.value = reminder
        alarmManager.set(AlarmManager.RTC_WAKEUP, timestampMs, createReminderIntent())
        (analyticsService as FirebaseAnalyticsTracker).firebaseAnalytics
            .setUserProperty("reminder_set", true.toString())
    }

    fun cancelReminder() {
        (analyticsService as FirebaseAnalyticsTracker).firebaseAnalytics
            .setUserProperty("reminder_set", false.toString())
        stateFlow.value = null
        preferences.nextHaircutReminder = null
        alarmManager.cancel(createReminderIntent())
    }

    fun createReminderIntent(): PendingIntent {
        val intent = Intent(context, HaircutReminderBroadcastReceiver::class.java).apply {
            action = ACTION_HAIRCUT_REMINDER
        }

        // Android 12 and later require an explicit mutability flag.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The fixed request code and the same action and receiver give a matching PendingIntent on
        // every call.
        return PendingIntent.getBroadcast(context, 1011, intent, flags)
    }

    companion object {
        const val ACTION_HAIRCUT_REMINDER = "com.obrolio.android.app.service.reminder.HAIRCUT_REMINDER"
    }
}
