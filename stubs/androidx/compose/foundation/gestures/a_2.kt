// Compose stand-in: androidx.compose.foundation.gestures.a_2 holds foundation's drag modifiers under minified names: d is anchoredDraggable.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package androidx.compose.foundation.gestures

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun d(modifier: Modifier, state: gestures.DragAnchorState, orientation: Orientation): Modifier = modifier.anchoredDraggable(state.real, orientation)
}
