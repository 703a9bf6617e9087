package app.signin2

import account.profile.LegalAndPrivacyContentState
import app.store.StateHolderBase
import app.support2.TaggedHolder
import auth.AuthRepository
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Store of the legal and privacy screen: publishes the rows [menu] gives and turns a tapped row's
 * action (terms of use, privacy notice, privacy settings) into the event the screen acts on.
 */
class LegalAndPrivacyViewModel(
    scope: CoroutineScope,
    actionChannel: SendChannel<*>,
    state: MutableStateFlow<Any?>,
    eventChannel: Channel<*>,
    taggedHolder: TaggedHolder,
    featureFlags: FeatureFlagManager,
    menu: AuthRepository,
) : StateHolderBase(scope, actionChannel, state, eventChannel, taggedHolder, featureFlags) {
    init {
        state.value = LegalAndPrivacyState(LegalAndPrivacyContentState(menu.menuItems()))
    }

    override fun handleAction(action: Any) {
        when (action) {
            SignInEvent.TermsOfUse, SignInEvent.PrivacyNotice, is SignInEvent.ShowPrivacySettings -> emitEvent(action)
        }
    }
}
