package callbacks

import androidx.compose.runtime.State

/** Reads the state's current value when called (kind 1: an animated value read at layout). */
class StateReader<T>(private val kind: Int, private val state: State<T>) : () -> T {
    override fun invoke(): T = state.value
}
