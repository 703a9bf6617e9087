package push.notifications

import androidx.core.app.NotificationManagerCompat
import app.analytics.firebase.AnalyticsService
import app.home.model.NotificationCategory
import app.home.model.ProfileResult
import com.obrolio.android.core.model.notifications.AppNotificationsSource
import com.urbanairship.UAirship
import com.urbanairship.channel.AirshipChannelListener
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import logging.AppLogger
import preferences.SettingsState
import kotlin.coroutines.resume

/**
 * Manages Airship push notifications functionality.
 *
 * @property airship The UAirship instance for push notifications
 * @property analyticsService Analytics tracker for notification events
 * @property notificationsManager The notifications manager instance
 * @property tokenPreferences Preferences holding the user ID associated with Airship
 */
class PushNotificationsManager(
    private val airship: UAirship,
    private val analyticsService: AnalyticsService,
    private val notificationsManager: NotificationManagerCompat,
    private val tokenPreferences: SettingsState,
) : NotificationsDataLayer {

    // Notification setting states per source
    private val greatStuffState = Channel<Boolean>(Channel.UNLIMITED)
    /**
     * Unlimited buffering means trySend never fails for capacity; receiveAsFlow hands each value
     * to only one collector.
     */
    private val greatStuffStateFlow = greatStuffState.receiveAsFlow()

    private val haircutRemindersState = Channel<Boolean>(Channel.UNLIMITED)
    private val haircutRemindersStateFlow = haircutRemindersState.receiveAsFlow()

    /**
     * Waits until Airship has a non-blank channel ID, giving up after [SYNC_TIMEOUT_MS].
     */
    override suspend fun awaitSyncTimeout(): String? = withTimeoutOrNull(SYNC_TIMEOUT_MS) {
        // Returns null rather than throwing when 5000 ms pass without an ID.
        suspendCancellableCoroutine { continuation ->
            val registry = airship.channel
            val listener = ChannelIdListener(continuation, registry)
            // The listener is registered before the ID is read, so a channel created in between is
            // still delivered.
            registry.addChannelListener(listener)
            // A null or blank ID counts as not yet created, so the wait continues through the
            // listener.
            val channelId = registry.id.takeUnless { it.isNullOrBlank() }
            if (channelId != null) {
                registry.removeChannelListener(listener)
                if (continuation.isActive) {
                    continuation.resume(channelId)
                }
            }
            // Timeout cancels this coroutine; removing the listener keeps it from outliving the
            // wait.
            continuation.invokeOnCancellation {
                registry.removeChannelListener(listener)
            }
        }
    }

    /**
     * Emits the current Airship channel ID and every newly created one.
     */
    override fun observeChannelStatus(): Flow<String?> = callbackFlow {
        // The first value is the current ID, which may be null before a channel exists.
        send(airship.channel.id)
        val listener = object : AirshipChannelListener {
            override fun onChannelCreated(channelId: String) {
                // The callback cannot suspend, so each send runs in a coroutine of the flow's
                // scope.
                launch { send(channelId) }
            }
        }
        airship.channel.addChannelListener(listener)

        // Keeps the flow open until the collector cancels, then unregisters the listener.
        awaitClose {
            airship.channel.removeChannelListener(listener)
        }
    }

    /**
     * Sets the user's notification preference status.
     *
     * @param enabled Whether notifications are enabled
     */
    override fun setUserNotificationsEnabled(enabled: Boolean) {
        airship.pushManager.userNotificationsEnabled = enabled

        // Logs the effective state: true only if the user toggle is on and the system permits
        // notifications.
        val notificationsEnabled = enabled && isNotificationsPermitted()
        analyticsService.logNotificationsEnabled(notificationsEnabled)
    }

    /**
     * Associates a user with the application.
     *
     * @param user The user result to associate
     */
    override fun associateUser(user: ProfileResult?) {
        val airshipAlias = user?.profileId?.toString()
        // Only a changed alias touches Airship; repeated calls with the same user, or null twice,
        // do nothing.
        if (airshipAlias != tokenPreferences.airshipUserId) {
            if (airshipAlias == null) {
                AppLogger.d("Disassociate user with Airship")
                // The stored ID is cleared before the Airship contact is reset.
                tokenPreferences.airshipUserId = null
                airship.contact.reset()
            } else {
                AppLogger.d("Associating user with Airship")
                tokenPreferences.airshipUserId = airshipAlias
                airship.contact.identify(airshipAlias)
            }
        }
    }

    /**
     * Checks if notifications are permitted on the device.
     *
     * @return True if notifications are permitted
     */
    override fun isNotificationsPermitted(): Boolean {
        return notificationsManager.areNotificationsEnabled()
    }

    /**
     * Checks if user notifications are enabled in settings.
     *
     * @return True if user notifications are enabled
     */
    override fun isUserNotificationsEnabled(): Boolean {
        return airship.pushManager.userNotificationsEnabled
    }

    /**
     * Checks if push notifications are enabled.
     *
     * @return True if push notifications are enabled
     */
    override fun isPushEnabled(): Boolean {
        return isNotificationsPermitted() && isUserNotificationsEnabled()
    }

    /**
     * Checks if the haircut reminders channel is enabled.
     *
     * @return True if the haircut reminders channel is enabled
     */
    override fun isHaircutChannelEnabled(): Boolean {
        // A missing channel counts as default importance, so it reads as enabled.
        val channel = notificationsManager.getNotificationChannelCompat("Haircut Reminders")
        return (channel?.importance ?: NotificationManagerCompat.IMPORTANCE_DEFAULT) !=
            NotificationManagerCompat.IMPORTANCE_NONE
    }

    /**
     * Publishes the current state of a notification source.
     *
     * @param source The notification source to refresh
     */
    override fun refreshChannel(source: AppNotificationsSource) {
        when (source) {
            AppNotificationsSource.GREAT_STUFF -> {
                val isPermitted = isNotificationsPermitted()
                greatStuffState.trySend(isPermitted)
            }
            AppNotificationsSource.HAIRCUT_REMINDER -> {
                // Requires both app-level permission and a channel not set to no importance.
                val isPermitted = isNotificationsPermitted() && isHaircutChannelEnabled()
                haircutRemindersState.trySend(isPermitted)
            }
        }
    }

    /** Kept beside the Airship user id, under one key per source. */
    override fun markAppNotificationsHandled(source: AppNotificationsSource) {
        tokenPreferences.preferences.edit().putBoolean(APP_NOTIFICATIONS_HANDLED + source.name, true).apply()
    }

    override fun isAppNotificationsHandled(source: AppNotificationsSource): Boolean =
        tokenPreferences.preferences.getBoolean(APP_NOTIFICATIONS_HANDLED + source.name, false)

    /**
     * Observes the Great Stuff notification channel state.
     *
     * @return Flow of Great Stuff notification state
     */
    override val greatStuffFlow: Flow<Boolean>
        get() = greatStuffStateFlow

    /**
     * Observes the Haircut Reminders notification channel state.
     *
     * @return Flow of Haircut Reminders notification state
     */
    override val haircutRemindersFlow: Flow<Boolean>
        get() = haircutRemindersStateFlow

    /**
     * Syncs the user's notification profile with the app state.
     *
     * @param profileResult The user result to sync
     */
    override fun syncProfile(profileResult: ProfileResult) {
        val airshipEnabled = isUserNotificationsEnabled()
        val enabled = profileResult.preferences
            .find { it.type == NotificationCategory.PUSH_NOTIFICATIONS }
            ?.value

        // If there is a discrepancy, sync Airship with Great Stuff toggle value
        if (airshipEnabled != (enabled ?: false)) {
            // A missing push preference counts as false; for example, Airship true with no
            // preference switches Airship off.
            val syncEnabled = enabled ?: false
            // This also logs the new effective state to analytics.
            setUserNotificationsEnabled(syncEnabled)
            val discrepancy = "Airship Discrepancy Error\n" +
                "\tAirship value of userPushNotificationsEnabled was $airshipEnabled, " +
                "but Great Stuff toggle is $enabled, so updating Airship's " +
                "userPushNotificationsEnabled to $syncEnabled."
            // Recorded as a non-fatal exception for tracking; nothing is thrown.
            analyticsService.recordException(IllegalStateException(discrepancy))
        }
    }

    companion object {
        private const val SYNC_TIMEOUT_MS = 5000L
        private const val APP_NOTIFICATIONS_HANDLED = "APP_NOTIFICATIONS_HANDLED_"
    }
}
