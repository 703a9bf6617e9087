/*
 * Drives the app-notifications prompt. The source comes from the saved state and picks the title.
 * User actions are turned into one-off events, and the source is marked handled in DataLayer once
 * the prompt is finished with.
 */
package com.obrolio.android.app.viewmodel

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.obrolio.android.core.model.notifications.AppNotificationsSource
import com.obrolio.android.core.ui.util.ResText
import contract.AppNotificationsAction
import contract.AppNotificationsClose
import contract.AppNotificationsCloseClicked
import contract.AppNotificationsDismissed
import contract.AppNotificationsOpenSettings
import contract.AppNotificationsResumed
import contract.AppNotificationsState
import contract.AppNotificationsTurnOnClicked
import datalayer.DataLayer

internal class AppNotificationsViewModel(private val dataLayer: DataLayer, savedStateHandle: SavedStateHandle) :
    BaseViewModel<AppNotificationsState, AppNotificationsAction>(AppNotificationsState(ResText(2131951679))) {

    /**
     * A missing "source" argument throws IllegalStateException during construction.
     */
    private val source = checkNotNull(savedStateHandle.get<AppNotificationsSource>("source")) {
        "AppNotificationsViewModel has null arguments"
    }

    /**
     * The when covers every AppNotificationsSource value, so adding a new one fails compilation
     * here until it gets a title.
     */
    init {
        val title = when (source) {
            AppNotificationsSource.GREAT_STUFF -> ResText(2131951679)
            AppNotificationsSource.HAIRCUT_REMINDER -> ResText(2131951680)
        }

        mutableState.value = AppNotificationsState(title)
    }

    override fun onAction(action: AppNotificationsAction) {
        val notificationsAction = action == AppNotificationsCloseClicked
        if (notificationsAction) {
            dataLayer.markAppNotificationsHandled(source)
            sendEvent(AppNotificationsClose)
        } else if (action == AppNotificationsDismissed) {
            dataLayer.markAppNotificationsHandled(source)
        } else if (action == AppNotificationsTurnOnClicked) {
            // Opening settings does not mark the source handled. That happens on the next resume,
            // if permission has been granted by then.
            sendEvent(AppNotificationsOpenSettings)
        } else if (action == AppNotificationsResumed) {
            // If permission is still denied on resume, nothing happens and the prompt stays open.
            if (dataLayer.notificationPermission.isGranted()) {
                dataLayer.markAppNotificationsHandled(source)

                sendEvent(AppNotificationsClose)
            }
        }
    }
}
