/*
 * Holds a screen's state flow and an unlimited action channel, and wraps the SavedStateHandle in a
 * TaggedHolder. It then launches an actor in viewModelScope whose body hands its ActorScope to
 * ActorScopeLauncher, together with an InAppMessageListener built from the factory and this view
 * model. The actor runs until viewModelScope is cancelled when the view model is cleared.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inapp.InAppMessageListener
import app.scope.ActorScopeLauncher
import app.store.StateCollectorOwner
import app.support2.TaggedHolder
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.coroutines.EmptyCoroutineContext

abstract class ActorViewModel(
    initialState: Any?,
    actorFactory: StateCollectorOwner,
    handle: SavedStateHandle
) : ViewModel() {

    val stateHolder = TaggedHolder(handle)
    val state: MutableStateFlow<Any?> = MutableStateFlow(initialState)
    val actions: Channel<Any?> = Channel(Channel.UNLIMITED)
    val actionFlow: Flow<Any?> = actions.receiveAsFlow()
    val stateFlow: StateFlow<Any?> = state.asStateFlow()

    // The names ActorScopeLauncher reads the store's event channel and saved state under.
    val sideEffectFlow: Channel<Any?> get() = actions
    val initialScreenState: TaggedHolder get() = stateHolder

    private val actorScope = InAppMessageListener(
        actorFactory = actorFactory,
        owner = this
    )

    // Rendezvous actor started in viewModelScope; the activity sends its actions to it.
    val actor = viewModelScope.actor<Any>(
        context = EmptyCoroutineContext,
        start = CoroutineStart.DEFAULT
    ) {
        // Property initializers run top to bottom, so actorScope and the channels above are
        // already set when this body starts; declaring the actor earlier could let it see them
        // uninitialized.
        ActorScopeLauncher(actorScope).invoke(this)
    }
}
