/*
 * Draws a full-width square image with a padded, shadowed strip below it. The column is tagged
 * through the indexed modifier with a lambda that returns the constructor index, and the strip is
 * tagged with the supplied index provider.
 */
package app.search2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import effects.shadowed
import modifiers.indexed

/* File: mapscreen/CompositeIconContent.kt */
class CompositeIconContent(
    private val index: Int,
    private val painter: Painter,
    private val indexProvider: () -> Int,
    private val insets: PaddingValues
) {
    @Composable
    operator fun invoke() {
        // Wrapping index in a lambda remembered on index keeps the same lambda instance across
        // recompositions until index changes.
        val currentIndex = remember(index) { { index } }
        Column(modifier = Modifier.indexed(currentIndex)) {
            // Painted at full width with a 1:1 aspect ratio, so its height equals the column
            // width.
            Spacer(
                modifier = Modifier
                    .paint(painter)
                    .fillMaxWidth(1f)
                    .aspectRatio(1f)
            )
            val cornerRadius = 8.dp
            // No size besides full width is set, so the strip's height comes only from the
            // vertical insets in the padding.
            Spacer(
                modifier = Modifier
                    .indexed(indexProvider)
                    .fillMaxWidth(1f)
                    .padding(insets)
                    .shadowed(cornerRadius, RoundedCornerShape(cornerRadius))
            )
        }
    }
}
