package units

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** Pixel and dp conversions under a given density. */
object PixelConversions {
    fun pxToDp(px: Int, density: Density): Dp = with(density) { px.toDp() }
}
