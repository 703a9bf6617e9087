/*
 * Keeps a screen state flow plus two unlimited channels, one for actions and one for effects.
 * Construction starts InitCollector in viewModelScope to drain the effects. collectIn,
 * sendSuspend, trySend and sendEffect feed the effect channel, sendValue feeds the action channel,
 * and handleState overwrites the state.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class StateViewModel(initialState: Any?) : ViewModel() {

    val state: MutableStateFlow<Any?> = MutableStateFlow(initialState)
    val pendingActions: Channel<Any?> = Channel(Channel.UNLIMITED)
    val pendingEffects: Channel<Any?> = Channel(Channel.UNLIMITED)

    val stateFlow: StateFlow<Any?> = state.asStateFlow()
    val actionFlow: Flow<Any?> = pendingActions.receiveAsFlow()
    /**
     * Same channel object as pendingEffects; a channel hands each item to only one receiver, so
     * readers here compete with InitCollector for items.
     */
    val effectFlow: Channel<Any?> = pendingEffects

    abstract fun handleEvent(value: Any?)

    suspend fun sendSuspend(value: Any?) {
        pendingEffects.send(value)
    }

    init {
         viewModelScope.launch { InitCollector(this@StateViewModel).invoke(this) }
    };

    fun collectIn(
        coroutineScope: CoroutineScope,
        action: suspend () -> Any?
    ): Job {
        // The job belongs to the caller's scope, so cancelling that scope before the block returns
        // sends nothing.
        return coroutineScope.launch { ActionCollector(this@StateViewModel,action).invoke(this) }
    }

    fun sendValue(value: Any) {
        viewModelScope.launch {
            ActionSender(this@StateViewModel,value).invoke(this)
        }
    }

    fun trySend(value: Any){
        // The result is ignored; on an unlimited channel the send only fails once the channel is
        // closed.
        pendingEffects.trySend(value)
    }

    /** Replaces the view model's state (a collector of states hands each one here). */
    fun handleState(value: Any?) {
        state.value = value
    }

    /** trySend under the name the screens' view models use for their effects. */
    fun sendEffect(value: Any) = trySend(value)

}
