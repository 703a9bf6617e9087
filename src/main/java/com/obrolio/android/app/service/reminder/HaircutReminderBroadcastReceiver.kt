/*
 * When the reminder broadcast arrives, the receiver first pulls the reminder scheduler and data
 * layer out of the Hilt application component. It then checks whether the reminder broadcast is
 * still pending and writes that result to both the preferences and the scheduler's state flow.
 * Finally it posts a notification that opens MainActivity, but only if the data layer permits
 * notifications. Injection has to run first in onReceive because both lateinit fields are read
 * afterwards and would throw if unset.
 */
package com.obrolio.android.app.service.reminder

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.data.DataLayer
import app.di.AppComponent
import logging.AppLogger
import com.obrolio.android.R
import com.obrolio.android.app.ui.MainActivity
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import reminder.HaircutReminderBroadcastReceiverInjector
import reminder.HaircutReminderScheduler

/**
 * Posts the haircut reminder notification and refreshes whether the stored reminder is still scheduled.
 */
class HaircutReminderBroadcastReceiver : BroadcastReceiver() {

    internal lateinit var haircutReminderService: HaircutReminderScheduler
    internal lateinit var dataLayer: DataLayer

    /**
     * Volatile, so a thread that reads true also sees both fields assigned before the flag was
     * written.
     */
    @Volatile private var initialized = false
    private val lock = Any()

    /**
     * Double-checked locking runs injection at most once per receiver instance; the intent
     * parameter is not used.
     */
    private fun injectDependencies(context: Context, intent: Intent) {
        if (!initialized) { // First check (no lock)
            synchronized(lock) {
                if (!initialized) { // Double check (with lock)
                    val application = Contexts.getApplication(context.applicationContext)

                    // Throws IllegalArgumentException when the application is not a generated
                    // component manager, so a non-Hilt application fails here.
                    require(application is GeneratedComponentManager<*>) {
                        "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: ${application.javaClass}"
                    }

                    val appComponent =
                        application.generatedComponent() as HaircutReminderBroadcastReceiverInjector as AppComponent
                    this.dataLayer = appComponent.dataLayerProvider.get() as DataLayer
                    this.haircutReminderService = appComponent.nextHaircutReminderServiceProvider.get() as HaircutReminderScheduler

                    // Written only after both assignments succeed; if require or a cast throws,
                    // the flag stays false and the next call retries.
                    initialized = true
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        injectDependencies(context, intent)

        val reminderService = haircutReminderService
        val preferences = reminderService.preferences
        // A null stored reminder skips the lookup and stores null back, so preferences and the
        // flow both end up null.
        val updatedReminder = preferences.nextHaircutReminder?.let { reminder ->
            val app = reminderService.context
            // PendingIntent matching compares action and component but not extras, and the request
            // code must also match, so this intent must be built like the scheduled one.
            val reminderIntent = Intent(app, HaircutReminderBroadcastReceiver::class.java).apply {
                action = ACTION_HAIRCUT_REMINDER
            }
            // FLAG_NO_CREATE only looks up an existing pending broadcast, so a non-null result means it is still scheduled
            val isScheduled = PendingIntent.getBroadcast(
                app,
                REQUEST_CODE_HAIRCUT_REMINDER_NOTIFICATION,
                reminderIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Android 12 and later expect a mutability flag on PendingIntent calls; here
                    // it just joins the lookup flag.
                    PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_NO_CREATE
                }
            ) != null
            reminder.copy(hasPendingBroadcast = isScheduled)
        }
        // Preferences are written before the flow, so a collector reacting to the new value reads
        // the same reminder from preferences.
        preferences.nextHaircutReminder = updatedReminder
        reminderService.stateFlow.value = updatedReminder

        val dataLayer = dataLayer

        // The reminder state above is refreshed either way; only the notification depends on this
        // check.
        if (dataLayer.notificationsDataLayer.isNotificationsPermitted()) {
            NotificationManagerCompat.from(context).also { notificationManager ->
                val notificationChannelId = "Haircut Reminders"
                val notificationSound: Uri = Settings.System.DEFAULT_NOTIFICATION_URI
                val notificationAudioAttributes: AudioAttributes =
                    Notification.AUDIO_ATTRIBUTES_DEFAULT
                // Recreating an existing channel keeps the user's changed settings and only
                // updates the name and description, so this runs on every broadcast; below API 26
                // the compat call does nothing.
                notificationManager.createNotificationChannel(
                    NotificationChannelCompat.Builder(
                        notificationChannelId,
                        NotificationManagerCompat.IMPORTANCE_DEFAULT
                    ).setName(context.getString(R.string.notifications_haircut_reminder_channel_name))
                        .setDescription(null)
                        .setGroup(null)
                        .setShowBadge(true)
                        .setSound(notificationSound, notificationAudioAttributes)
                        .setLightsEnabled(false)
                        .setLightColor(0)
                        .setVibrationPattern(null)
                        .setVibrationEnabled(false)
                        .build()
                )

                // toInt keeps only the low 32 bits of the millisecond clock. The value is both the
                // notification id and the content PendingIntent's request code, so posts in
                // different milliseconds normally get separate entries instead of replacing each
                // other.
                val notificationSystemId = System.currentTimeMillis().toInt()
                notificationManager.notify(
                    null,
                    notificationSystemId,
                    NotificationCompat.Builder(context, notificationChannelId)
                        .setSmallIcon(R.drawable.ic_notification_icon)
                        .setColor(ContextCompat.getColor(context, R.color.system_notification_icon))
                        .setContentTitle(context.getString(R.string.notifications_haircut_reminder_title))
                        .setContentText(context.getString(R.string.notifications_haircut_reminder_description))
                        .setAutoCancel(true)
                        .setContentIntent(
                            PendingIntent.getActivity(
                                context,
                                notificationSystemId,
                                Intent(context, MainActivity::class.java),
                                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                            )
                        )
                        .build()
                )
            }
        } else {
            AppLogger.instance.log("Failed to send haircut reminder notification as app notifications are not enabled.")
        }
    }

    companion object {
        /**
         * Together with the receiver class and the request code below, this action identifies the
         * pending broadcast that onReceive looks up.
         */
        private const val ACTION_HAIRCUT_REMINDER =
            "com.obrolio.android.app.service.reminder." +
                "HAIRCUT_REMINDER"

        private const val REQUEST_CODE_HAIRCUT_REMINDER_NOTIFICATION = 1011
    }
}
