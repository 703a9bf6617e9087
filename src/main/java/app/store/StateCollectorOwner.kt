package app.store

import app.support2.TaggedHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Makes the store (a [StateHolderBase]) of an ActorViewModel once its actor runs: the store reads
 * actions from [ActionChannel], publishes states to the view model's state flow, sends events on
 * [EventChannel] and keeps saved values in the [TaggedHolder].
 */
interface StateCollectorOwner {
    fun createStateHolder(
        scope: CoroutineScope,
        actionChannel: ActionChannel,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: EventChannel,
        savedStateMap: TaggedHolder,
    ): StateHolderBase
}
