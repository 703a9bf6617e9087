/*
 * One callback type serves several Compose hooks, chosen by the integer code in size, and each
 * hook reads a value from the state lambda. Codes 3 and 4 just invoke state, and code 0 does so
 * only while focused. Code 1 draws content in a clipped strip and code 2 builds a vertical offset.
 * Code 5 and every other code set the graphics-layer alpha. Every branch returns Unit except code
 * 2, which returns an IntOffset.
 */
package app.search2

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class SearchCallbackFunction(
    private val state: () -> Any?,
    private val size: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (size) {
            0 -> {
                if ((p1 as FocusState).isFocused) {
                    state()
                }
                Unit
            }
            1 -> {
                with(p1 as ContentDrawScope) {
                    // The state lambda must yield a Dp here, converted with this scope's density.
                    val shadowRadiusPx = (state() as Dp).toPx()

                    val size = this.size
                    val width = size.width
                    val height = size.height

                    // Draw the content only inside a strip just below its own bounds.
                    val canvasSize = drawContext.size
                    drawContext.canvas.save()
                    try {
                        // With a height of 100 px and a shadow radius of 8 px, the clip is the
                        // band from 100 to 108 px, so only drawing that spills below the bounds
                        // shows.
                        drawContext.transform.clipRect(
                            left = 0f,
                            top = height,
                            right = width,
                            bottom = height + shadowRadiusPx,
                            clipOp = ClipOp.Intersect
                        )
                        drawContent()
                    } finally {
                        drawContext.canvas.restore()
                        // Puts the draw context size back along with the canvas state, even if
                        // drawing throws.
                        drawContext.size = canvasSize
                    }
                }
                Unit
            }
            2 -> {
                // A state value of 12.6 gives IntOffset(0, 13).
                IntOffset(0, (state() as Number).toFloat().roundToInt())
            }
            3 -> {
                state()
                Unit
            }
            4 -> {
                state()
                Unit
            }
            5 -> {
                (p1 as GraphicsLayerScope).alpha = (state() as Number).toFloat()
                Unit
            }
            else -> {
                (p1 as GraphicsLayerScope).alpha = (state() as Number).toFloat()
                Unit
            }
        }
    }
}
