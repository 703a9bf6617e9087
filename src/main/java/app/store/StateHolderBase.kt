/*
 * Base holder with two setups chosen by constructor: one from a Context and a task executor, one
 * from a coroutine scope, channels, saved state and a feature flag manager. Its untyped fields
 * hold different things in each setup, and each method casts them to the types it needs.
 * updateValue locks, skips repeated values and posts a listener snapshot to the executor.
 * emitEvent and runAction launch coroutines on the scope that end in channel sends.
 */
package app.store

import A1.n_2
import android.content.Context
import app.inbox.SavedValue
import app.support2.TaggedHolder
import app.util2.ContentScreen
import featureflags.FeatureFlagManager
import f3.a_2
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class StateHolderBase {
    val scope: Any
    val actionChannel: Any
    val eventChannel: Any
    @JvmField val listeners: Any
    var lastValue: Any? = null

    abstract fun handleAction(action: Any)

    constructor(context: Context, taskExecutor: a_2) {
        scope = taskExecutor
        actionChannel = context.applicationContext
        // In this setup the plain object serves only as the lock that updateValue synchronizes on.
        eventChannel = Any()
        listeners = LinkedHashSet<Any>()
    }

    // The tracker role's members; a store does not use them.
    open fun currentState(): Any? = null

    constructor(
        scope: CoroutineScope,
        actionChannel: SendChannel<*>,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: Channel<*>,
        savedStateMap: TaggedHolder,
        featureFlagManager: FeatureFlagManager,
    ) {
        this.scope = scope
        this.actionChannel = actionChannel
        this.eventChannel = eventChannel
        this.listeners = savedStateMap
        // In this setup lastValue starts as the feature flag manager, so the first updateValue
        // call compares against it.
        this.lastValue = featureFlagManager
    }

    open fun onAttach() {}

    open fun onDetach() {}

    /**
     * runAction results arrive here and go to actionChannel, whereas emitEvent values go to
     * eventChannel.
     */
    open suspend fun sendEvent(value: Any?) {
        (actionChannel as Channel<Any?>).send(value)
    }

    open fun emitEvent(value: Any?) {
        (scope as CoroutineScope).launch {
            SendEventLambda(this@StateHolderBase, value).invoke()
        }
    }

    // Stores a changed value and hands a snapshot of the listeners to the task executor.
    open fun updateValue(value: Any?) {
        synchronized(eventChannel) {
            // A null lastValue always counts as a change, so calling updateValue(null) twice
            // dispatches twice, while calling updateValue(5) twice dispatches once.
            if (lastValue == null || lastValue != value) {
                lastValue = value
                val update = n_2((listeners as LinkedHashSet<*>).toList(), 9, this)
                (scope as a_2).d.execute(update)
            }
        }
    }

    open fun TaggedHolder.stateIn(defaultValue: Any): SavedValue {
        return ContentScreen.savedValueOf(scope as CoroutineScope, this, defaultValue)
    }

    companion object {
        fun runAction(holder: StateHolderBase, action: suspend () -> Any) {
            (holder.scope as CoroutineScope).launch {
                ExecuteActionLambda(holder, action).invoke()
            }
        }
    }
}
