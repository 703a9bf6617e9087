/*
 * Implements StateCollectorOwner, so the store framework can build MainViewModel once it has made
 * the scope, channels, state flow and saved-state holder. The factory adds the feature flags, data
 * layer and preferences it was built with.
 */
package app.splash

import androidx.lifecycle.SavedStateHandle
import app.data.DataLayer
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateCollectorOwner
import app.store.StateHolderBase
import app.support2.TaggedHolder
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import preferences.AppPreferences

/** Makes the app-metadata screen's store ([MainViewModel]) over the app's data and preferences. */
class MetadataStoreFactory(
    private val featureFlagManager: FeatureFlagManager,
    private val dataLayer: DataLayer,
    private val preferences: AppPreferences,
) : StateCollectorOwner {
    /**
     * The state flow comes in with a wildcard type and is cast so MainViewModel can write any
     * value to it. The holder's delegate is cast to SavedStateHandle, so a holder wrapping
     * anything else throws ClassCastException here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun coroutineScope(
        scope: CoroutineScope,
        actionChannel: ActionChannel,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: EventChannel,
        savedStateMap: TaggedHolder,
    ): StateHolderBase = MainViewModel(
        scope, actionChannel, mutableStateFlow as MutableStateFlow<Any?>, eventChannel, savedStateMap,
        featureFlagManager, dataLayer, preferences, savedStateMap.delegate as SavedStateHandle,
    )
}
