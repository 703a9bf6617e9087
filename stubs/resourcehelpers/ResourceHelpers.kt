// Compose stand-ins: resourcehelpers.ColorHelpers holds colorResource (packed) and the shadow modifier, PainterHelpers painterResource.
package resourcehelpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * shadow ignores mask: a null shape, not the default bit, picks RectangleShape, so a shape passed
 * along with that bit is still used.
 */
object ColorHelpers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun colorResource(composer: Composer, id: Int): Long {
        val block: @Composable () -> Long = { colorResource(id).value.toLong() }
        return (block as (Composer, Int) -> Long)(composer, 1)
    }

    /** shadow(elevation.dp, shape); mask bit 2 takes the rectangle shape */
    @JvmStatic
    fun shadow(modifier: Modifier, elevation: Int, shape: Shape?, mask: Int): Modifier =
        modifier.shadow(elevation.dp, shape ?: androidx.compose.ui.graphics.RectangleShape)
}

object PainterHelpers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun painterResource(composer: Composer, id: Int): Painter {
        val block: @Composable () -> Painter = { painterResource(id) }
        return (block as (Composer, Int) -> Painter)(composer, 1)
    }
}
