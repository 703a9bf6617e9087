package app.signin2

import account.OpenAppNotifications
import account.ShowOptInMessage
import account.ShowOptOutMessage
import app.data.DataLayer
import app.store.StateHolderBase
import app.support2.TaggedHolder
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import viewmodel.CommSettingsShowDetails
import viewmodel.CommSettingsShowHelp

/**
 * Store of the communication settings screen. The push row shows while the device permits the
 * app's notifications; its switch turns the push opt-in the other way through the data layer
 * (the profile and the push service), then a message confirms the new choice. The notification
 * settings row opens the device's settings.
 */
class CommSettingsStateHolder(
    scope: CoroutineScope,
    actionChannel: SendChannel<*>,
    private val state: MutableStateFlow<Any?>,
    eventChannel: Channel<*>,
    taggedHolder: TaggedHolder,
    featureFlags: FeatureFlagManager,
    private val dataLayer: DataLayer,
) : StateHolderBase(scope, actionChannel, state, eventChannel, taggedHolder, featureFlags) {
    init {
        state.value = CommSettingsState(
            dataLayer.isUserNotificationsEnabled(),
            false,
            dataLayer.isNotificationsPermitted(),
        )
    }

    override fun handleAction(action: Any) {
        val current = state.value as CommSettingsState
        when (action) {
            CommSettingsShowHelp -> emitEvent(OpenAppNotifications)
            CommSettingsShowDetails -> {
                val enabled = !current.pushNotificationsEnabled
                state.value = CommSettingsState(current.pushNotificationsEnabled, true, current.showPushNotifications)
                (scope as CoroutineScope).launch {
                    dataLayer.syncNotifications(enabled)
                    state.value = CommSettingsState(enabled, false, current.showPushNotifications)
                    emitEvent(if (enabled) ShowOptInMessage else ShowOptOutMessage)
                }
            }
        }
    }
}
