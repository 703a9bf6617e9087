package drawing

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws the list's background: a vertical gradient of its colours (kind 25, the home list's). */
class ListDrawer(private val kind: Int, private val colors: List<Any?>) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = scope.drawRect(Brush.verticalGradient(colors.map { it as Color }))
}
