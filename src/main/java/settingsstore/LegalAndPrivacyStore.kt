/*
 * Builds the legal and privacy screen's store when the view model's actor asks for one.
 * coroutineScope passes the scope, channels, state flow and saved values it receives to a new
 * LegalAndPrivacyViewModel, along with the feature flags and the AuthRepository held here.
 */
package settingsstore

import app.signin2.LegalAndPrivacyViewModel
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateCollectorOwner
import app.store.StateHolderBase
import app.support2.TaggedHolder
import auth.AuthRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import services.AppServices

/** Makes the legal and privacy screen's store, a [LegalAndPrivacyViewModel], once the view model's actor runs. */
class LegalAndPrivacyStore(
    private val featureFlags: AppServices,
    private val menu: AuthRepository,
) : StateCollectorOwner {
    /**
     * The unchecked cast to MutableStateFlow<Any?> needs a flow that accepts whatever state the
     * view model writes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun coroutineScope(
        scope: CoroutineScope,
        actionChannel: ActionChannel,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: EventChannel,
        savedStateMap: TaggedHolder,
    ): StateHolderBase = LegalAndPrivacyViewModel(
        scope,
        actionChannel,
        mutableStateFlow as MutableStateFlow<Any?>,
        eventChannel,
        savedStateMap,
        featureFlags,
        menu,
    )
}
