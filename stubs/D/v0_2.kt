// Compose stand-in: D.v0_2 holds the draggable gesture under its minified names: b = rememberDraggableState(onDelta), a = Modifier.draggable(state, orientation) with the defaults.
package D

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object v0_2 {
    /**
     * Drops interactionSource and mask, while the library's draggable also accepts an interaction
     * source.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(modifier: Modifier, state: DraggableState, orientation: Orientation, interactionSource: Any?, mask: Int): Modifier =
        modifier.draggable(state, orientation)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(onDelta: Function1<*, *>, composer: Composer): DraggableState {
        val delta = onDelta as (Float) -> Any?
        var state: DraggableState? = null
        Y.runComposable(composer) { state = rememberDraggableState { delta(it) } }
        return state!!
    }
}
