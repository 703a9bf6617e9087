package app.store

import app.support2.TaggedHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Makes the store (a [StateHolderBase]) of an ActorViewModel once its actor runs: the store reads
 * actions from the actor's channel, publishes states to the view model's state flow, sends events
 * on the event channel and keeps saved values in the [TaggedHolder].
 *
 * The factories name this one method in three ways (MapDelegate [createStateHolder],
 * ViewModelFactory [coroutineScope], ValueHolder [create]); each overrides one, and the others
 * hand on around the ring to it.
 */
interface StateCollectorOwner {
    @Suppress("UNCHECKED_CAST")
    fun createStateHolder(
        scope: CoroutineScope,
        actionChannel: SendChannel<*>,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: Channel<*>,
        savedStateMap: TaggedHolder,
    ): StateHolderBase =
        coroutineScope(scope, actionChannel as ActionChannel, mutableStateFlow, eventChannel as EventChannel, savedStateMap)

    fun coroutineScope(
        scope: CoroutineScope,
        actionChannel: ActionChannel,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: EventChannel,
        savedStateMap: TaggedHolder,
    ): StateHolderBase = create(scope, actionChannel, mutableStateFlow, eventChannel, savedStateMap)

    fun create(
        scope: CoroutineScope,
        actionChannel: ActionChannel,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: EventChannel,
        savedStateMap: TaggedHolder,
    ): StateHolderBase = createStateHolder(scope, actionChannel, mutableStateFlow, eventChannel, savedStateMap)

    /** ActorScopeLauncher's name for [createStateHolder]. */
    fun stateIn(
        scope: CoroutineScope,
        actionChannel: SendChannel<*>,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: Channel<*>,
        savedStateMap: TaggedHolder,
    ): StateHolderBase = createStateHolder(scope, actionChannel, mutableStateFlow, eventChannel, savedStateMap)
}
