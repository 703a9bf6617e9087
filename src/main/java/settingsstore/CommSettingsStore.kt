/*
 * Builds the communication settings screen's store when the view model's actor asks for one.
 * coroutineScope passes the scope, action and event channels, state flow and saved values it
 * receives to a new CommSettingsStateHolder, together with the feature flags and communication
 * preferences held here. Each call makes a new holder.
 */
package settingsstore

import app.signin2.CommSettingsStateHolder
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateCollectorOwner
import app.store.StateHolderBase
import app.support2.TaggedHolder
import auth.AuthRepository
import commpreferences.CommPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import services.AppServices

/** Makes the communication settings screen's store, a [CommSettingsStateHolder], once the view model's actor runs. */
class CommSettingsStore(
    private val menu: AuthRepository,
    private val preferences: CommPreferences,
    private val featureFlags: AppServices,
) : StateCollectorOwner {
    /**
     * The state flow arrives with an unknown element type and is cast to MutableStateFlow<Any?>.
     * The cast is unchecked, so the flow must accept whatever state the holder writes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun coroutineScope(
        scope: CoroutineScope,
        actionChannel: ActionChannel,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: EventChannel,
        savedStateMap: TaggedHolder,
    ): StateHolderBase = CommSettingsStateHolder(
        scope,
        actionChannel,
        mutableStateFlow as MutableStateFlow<Any?>,
        eventChannel,
        savedStateMap,
        featureFlags,
        preferences,
    )
}
