package elevation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Shared elevation values of the app's surfaces. */
object Elevations {
    /** The highest elevation a scrolled surface takes. */
    val maxElevation: Dp = 8.dp
}
