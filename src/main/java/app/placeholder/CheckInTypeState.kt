package app.placeholder

import androidx.compose.ui.Modifier

/** The placeholder look of content that is still loading. */
object CheckInTypeState {
    @JvmStatic fun placeholder(modifier: Modifier, visible: Boolean): Modifier = geometry.GeometryHelpers.placeholder(modifier, visible)
}
