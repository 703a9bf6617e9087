package app.units

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** Density conversions the lowered list code calls under this merged name. */
object ProgressIndicators {
    /** [dp] in pixels at [density]. */
    @JvmStatic
    fun dpToPx(dp: Float, density: Density): Float = with(density) { dp.dp.toPx() }
}
