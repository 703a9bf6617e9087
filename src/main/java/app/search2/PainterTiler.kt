/*
 * Fills a DrawScope with copies of a painter laid on a fixed grid, centring the grid so the
 * overflow is split evenly between opposite edges.
 */
package app.search2

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import kotlin.math.ceil
import kotlin.math.roundToInt

class PainterTiler(
    val cellWidth: Float,
    val cellHeight: Float,
    val painter: Painter,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val columns = ceil(scope.size.width / cellWidth).roundToInt()
        val rows = ceil(scope.size.height / cellHeight).roundToInt()

        val totalColumnWidth = columns * cellWidth
        val totalRowHeight = rows * cellHeight

        // Example: width 250 and cellWidth 100 give 3 columns and 300 total, so offsetX is 50 and
        // the four drawn columns start at x -25, 75, 175 and 275.
        val offsetX = totalColumnWidth - scope.size.width
        val offsetY = totalRowHeight - scope.size.height

        repeat(columns + 1) { col ->
            repeat(rows + 1) { row ->
                val x = col * cellWidth - offsetX / 2
                val y = row * cellHeight - offsetY / 2
                scope.drawContext.transform.translate(x, y)
                try {
                    with(painter) {
                        scope.draw(
                            painter.intrinsicSize,
                            1f,
                            null,
                        )
                    }
                }
                finally {
                    // Undoing the shift in finally means the next tile, and any later drawing,
                    // starts from the original origin even if the painter throws.
                    scope.drawContext.transform.translate(-x, -y)
                }
            }
        }
    }
}
