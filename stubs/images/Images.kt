// Compose stand-in: images.Images.image is foundation's Image(painter).
package images

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object Images {
    /** an alpha of 0 (its default slot) draws fully opaque */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun image(
        painter: Painter, description: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?, alpha: Float,
        colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Ignores changed and defaults: null arguments fall back to Image's defaults, not the
        // defaults bitmask.
        val block: @Composable () -> Unit = {
            Image(painter, description, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit, if (alpha == 0f) 1f else alpha, colorFilter)
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
