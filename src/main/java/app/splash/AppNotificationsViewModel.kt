/*
 * Runs an app-notifications prompt screen for a source read from saved state. The constructor
 * fails when "source" is missing. Init replaces the starting title with the one that matches the
 * source. handleEvent turns UI events into DataLayer calls and one-off values sent to the screen.
 * Every path that closes the screen first marks that source's notifications as seen.
 */
package app.splash

import androidx.lifecycle.SavedStateHandle
import com.obrolio.android.core.model.notifications.AppNotificationsSource
import com.obrolio.android.core.ui.util.ResText
import app.viewmodel.StateViewModel
import app.data.DataLayer

/**
 * The starting title is the GREAT_STUFF one until init replaces it.
 */
public class AppNotificationsViewModel(public final val dataLayer: DataLayer, savedStateHandle: SavedStateHandle) :
    StateViewModel(AppNotificationsState(ResText(2131951679))) {

    public final val source: AppNotificationsSource =
        savedStateHandle.get<AppNotificationsSource>("source")
            ?: throw IllegalStateException("AppNotificationsViewModel has null arguments")

    init {
        val title = when (source) {
            AppNotificationsSource.GREAT_STUFF -> ResText(2131951679)
            AppNotificationsSource.HAIRCUT_REMINDER -> ResText(2131951680)
        }
        state.value = AppNotificationsState(title)
    }

    override fun handleEvent(event: Any?) {
        when (event) {
            OnCloseClicked -> {
                dataLayer.markAppNotificationsSeen(source)
                sendValue(CloseAppNotifications)
            }
            // Dismissing marks the source seen without sending CloseAppNotifications.
            OnDismissed -> {
                dataLayer.markAppNotificationsSeen(source)
            }
            OnEnableNotificationsClicked -> {
                sendValue(OpenNotificationSettings)
            }
            OnResumed -> {
                // Closes the screen once notifications were enabled in the system settings.
                if (dataLayer.isNotificationsPermitted()) {
                    dataLayer.markAppNotificationsSeen(source)
                    sendValue(CloseAppNotifications)
                }
            }
        }
    }

}
