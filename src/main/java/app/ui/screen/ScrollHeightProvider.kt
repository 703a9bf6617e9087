package app.ui.screen

import androidx.compose.runtime.State
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.Dp

/**
 * Reads a value out of [state]; [id] picks which value is built from it.
 */
class ScrollHeightProvider(@JvmField val state: State<*>, @JvmField val id: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (id) {
            0 -> state.value as Dp
            // Ids 1 and 2 build a new Dp with the same value, so they return what ids 0, 3 and 4
            // return.
            1 -> Dp((state.value as Dp).value)
            2 -> Dp((state.value as Dp).value)
            3 -> state.value as Dp
            4 -> state.value as Dp
            else -> BiasAlignment((state.value as Number).toFloat(), 0.0f)
        }
    }
}
