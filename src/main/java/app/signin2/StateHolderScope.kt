package app.signin2

import app.store.StateHolderBase
import app.support2.TaggedHolder
import app.util2.ContentScreen
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Runs [block] in the holder's scope, so it ends when the holder's screen goes. */
internal fun StateHolderBase.launchInScope(block: suspend CoroutineScope.() -> Unit): Job =
    (scope as CoroutineScope).launch(block = block)

/**
 * The holder's internal state flow, kept in [holder] (restored from it, saved to it on each
 * change), starting at [defaultValue]: TaggedHolder.stateIn under the names its callers use.
 */
@Suppress("UNCHECKED_CAST")
internal fun <R, T : Any> StateHolderBase.stateIn(holder: TaggedHolder, defaultValue: T): ReadOnlyProperty<R, MutableStateFlow<T>> {
    val flow = ContentScreen.savedValueOf(scope as CoroutineScope, holder, defaultValue)
        .getValue<T>(null, StateHolderBase::scope)
    return ReadOnlyProperty { _, _ -> flow }
}

internal fun <T : Any> StateHolderBase.provideStateIn(holder: TaggedHolder, defaultValue: T): ReadOnlyProperty<Any?, MutableStateFlow<T>> =
    stateIn(holder, defaultValue)

internal fun <T : Any> StateHolderBase.savedState(holder: TaggedHolder, defaultValue: T): ReadOnlyProperty<Any?, MutableStateFlow<T>> =
    stateIn(holder, defaultValue)

/** Runs [action] in the holder's scope and hands its result back to the holder as an action. */
internal fun StateHolderBase.runAction(action: suspend () -> Any) = StateHolderBase.runAction(this, action)

/** Hands [action] back to the holder through its action channel. */
@Suppress("UNCHECKED_CAST")
internal fun StateHolderBase.runAction(action: Any) {
    (actionChannel as kotlinx.coroutines.channels.SendChannel<Any?>).trySend(action)
}
