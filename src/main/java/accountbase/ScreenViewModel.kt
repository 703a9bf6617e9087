package accountbase

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/** A screen's view model as its binding fragment sees it: states (S) in, actions (A) out, one-off events (E). */
interface ScreenViewModel<S, A, E> {
    val state: StateFlow<S>
    val events: Flow<E>
    fun sendAction(action: A)
}

/** A [ScreenViewModel] holding its state and an event queue; subclasses handle each action. */
abstract class ActionViewModel<S, A, E>(initialState: S) : ViewModel(), ScreenViewModel<S, A, E> {
    private val mutableState = MutableStateFlow(initialState)
    override val state: StateFlow<S> = mutableState.asStateFlow()

    private val eventChannel = Channel<E>(Channel.BUFFERED)
    override val events: Flow<E> = eventChannel.receiveAsFlow()

    protected val currentState: S
        get() = mutableState.value

    protected fun setState(update: (S) -> S) = mutableState.update(update)

    protected fun emitEvent(event: E) {
        eventChannel.trySend(event)
    }
}
