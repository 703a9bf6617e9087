// Compose stand-in: thresholds.VelocityThreshold is the minified velocity threshold lambda of an anchored drag: 125dp in pixels.
package thresholds

import androidx.compose.ui.unit.Density

class VelocityThreshold(kind: Int, private val density: Density) : () -> Float {
    override fun invoke(): Float = density.density * 125f
}
