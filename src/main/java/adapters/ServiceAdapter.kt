package adapters

import app.splash.ActionForwarder
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateCollectorOwner
import app.store.StateHolderBase
import app.support2.TaggedHolder
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Makes the store of a screen that has no view model of its own; [kind] 4 is the messages list
 * (ActionForwarder in mode 2: it opens the message the screen was started for).
 */
class ServiceAdapter(private val featureFlagManager: FeatureFlagManager, private val kind: Int) : StateCollectorOwner {
    override fun coroutineScope(
        scope: CoroutineScope,
        actionChannel: ActionChannel,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: EventChannel,
        savedStateMap: TaggedHolder,
    ): StateHolderBase = when (kind) {
        4 -> ActionForwarder(scope, actionChannel, mutableStateFlow, eventChannel, savedStateMap, featureFlagManager, 2)
        else -> throw IllegalArgumentException("No store for kind $kind")
    }
}
