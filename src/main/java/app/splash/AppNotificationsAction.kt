package app.splash

import app.data.DataLayer
import com.obrolio.android.core.model.notifications.AppNotificationsSource

/** What the app-notifications sheet tells its view model. */
sealed class AppNotificationsAction

data object OnCloseClicked : AppNotificationsAction()

data object OnDismissed : AppNotificationsAction()

data object OnEnableNotificationsClicked : AppNotificationsAction()

/** The sheet is shown again, e.g. back from the system's notification settings. */
data object OnResumed : AppNotificationsAction()

/** What the view model has the sheet do. */
sealed class AppNotificationsEffect

data object CloseAppNotifications : AppNotificationsEffect()

data object OpenNotificationSettings : AppNotificationsEffect()

/**
 * The sheet for [source] has been answered: that is stored, so the sheet isn't offered again, and
 * the source's channel state is read again, so the screens that offered the sheet follow the answer.
 */
fun DataLayer.markAppNotificationsSeen(source: AppNotificationsSource) {
    markAppNotificationsHandled(source)
    refreshChannel(source)
}
