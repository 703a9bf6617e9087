package statelambda

import androidx.compose.runtime.State

/** Reads a state's current value when called (kind 2: the app bar's animated elevation). */
class StateValueLambda(private val state: State<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
