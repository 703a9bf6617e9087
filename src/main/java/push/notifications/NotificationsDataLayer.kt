package push.notifications

import app.home.model.ProfileResult
import com.obrolio.android.core.model.notifications.AppNotificationsSource
import kotlinx.coroutines.flow.Flow

/**
 * Push notification state: the push channel, the user's opt-in, the system permission and the
 * notification sources' channels.
 */
interface NotificationsDataLayer {
    suspend fun awaitSyncTimeout(): String?

    fun observeChannelStatus(): Flow<String?>

    fun setUserNotificationsEnabled(enabled: Boolean)

    fun associateUser(user: ProfileResult?)

    fun isNotificationsPermitted(): Boolean

    fun isUserNotificationsEnabled(): Boolean

    fun isPushEnabled(): Boolean

    fun isHaircutChannelEnabled(): Boolean

    fun refreshChannel(source: AppNotificationsSource)

    /** Stores that the prompt to turn on notifications for [source] was answered. */
    fun markAppNotificationsHandled(source: AppNotificationsSource)

    /** Whether the prompt for [source] was answered, so that it isn't offered again. */
    fun isAppNotificationsHandled(source: AppNotificationsSource): Boolean

    val greatStuffFlow: Flow<Boolean>

    val haircutRemindersFlow: Flow<Boolean>

    fun syncProfile(profileResult: ProfileResult)
}
