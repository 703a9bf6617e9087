/*
 * Drives the notification opt-in screen, whose text is chosen from an AppNotificationsSource read
 * out of saved navigation state. User actions arrive through dispatchAction. Confirm, Dismiss and
 * an EnableNotifications that finds notifications on all store that source through
 * DataLayerClient. Confirm and that EnableNotifications case then emit Done, while LearnMore only
 * emits its own effect.
 */
package com.obrolio.android.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.obrolio.android.Strings
import com.obrolio.android.core.model.notifications.AppNotificationsSource
import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.ui.util.toText
import com.obrolio.android.core.viewmodel.base.BaseViewModel
import com.obrolio.android.remote.datasource.service.datalayer.DataLayerClient

class AppNotificationsViewModel(
    private val dataLayer: DataLayerClient,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<AppNotificationsAction, AppNotificationsState, AppNotificationsEffect>(
    initialState = AppNotificationsState(
        sourceText = Strings.ChooseNotifications.toText()
    )
) {
    /**
     * This is read once at construction, and a missing "source" entry throws, so the ViewModel
     * cannot be created without it.
     */
    private val source: AppNotificationsSource =
        savedStateHandle["source"] ?: throw IllegalStateException(
            "AppNotificationsViewModel has null arguments"
        )

    /**
     * Replaces the placeholder text from initialState. This block sees an initialized source only
     * because the property is declared above it, since Kotlin runs initializers in declaration
     * order.
     */
    init {
        uiState.value = AppNotificationsState(
            sourceText = source.text()
        )
    }

    private fun AppNotificationsSource.text(): Text = when (this) {
        AppNotificationsSource.HAIRCUT_REMINDER -> Strings.ScheduleReminder.toText()
        AppNotificationsSource.GREAT_STUFF -> Strings.ChooseNotifications.toText()
    }

    override fun dispatchAction(action: AppNotificationsAction) {
        when (action) {
            AppNotificationsAction.Confirm -> confirmNotifications()
            AppNotificationsAction.Dismiss -> dismissNotifications()
            AppNotificationsAction.LearnMore -> onLearnMore()
            AppNotificationsAction.EnableNotifications -> onEnableNotifications()
        }
    }

    private fun confirmNotifications() {
        persistSource()
        sendEffect(AppNotificationsEffect.Done)
    }

    /**
     * Saves the source but sends no effect.
     */
    private fun dismissNotifications() {
        persistSource()
    }

    private fun onLearnMore() {
        sendEffect(AppNotificationsEffect.LearnMore)
    }

    /**
     * If notifications are still off, nothing is saved and no effect is sent, so the action does
     * nothing.
     */
    private fun onEnableNotifications() {
        if (dataLayer.areNotificationsEnabled()) {
            persistSource()
            sendEffect(AppNotificationsEffect.Done)
        }
    }

    private fun persistSource() {
        dataLayer.saveSource(source)
    }
}
