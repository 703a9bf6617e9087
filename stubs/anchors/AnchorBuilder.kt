// Compose stand-in: anchors.AnchorBuilder is foundation's DraggableAnchorsConfig (minified): at(value, offset) adds an anchor, anchors gives them.
package anchors

import anchoring.AnchorMap

class AnchorBuilder(unused: Int) {
    private val positions = LinkedHashMap<Any?, Float>()

    fun at(value: Any?, position: Float) { positions[value] = position }

    val anchors: AnchorMap get() = AnchorMap(LinkedHashMap(positions))
}
