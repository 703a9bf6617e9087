// Compose stand-in: anchors.AnchorBuilder is foundation's DraggableAnchorsConfig (minified): at(value, offset) adds an anchor, anchors builds them.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package anchors

import androidx.compose.foundation.gestures.DraggableAnchors

class AnchorBuilder(unused: Int) {
    private val positions = LinkedHashMap<Any?, Float>()

    fun at(value: Any?, position: Float) { positions[value] = position }

    val anchors: DraggableAnchors<Any?>
        get() = DraggableAnchors { positions.forEach { (value, position) -> value at position } }
}
