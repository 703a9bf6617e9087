/*
 * Graphics layer block that applies shadow, shape and clip from a lazily read elevation; with
 * elevation zero or below and clip off, the layer is left untouched.
 */
package app.text.spans

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class GraphicsLayerBlock(
    private val elevationProvider: () -> Dp,
    private val clip: Boolean,
    private val shape: Shape,
    private val ambientColor: Long,
    private val spotColor: Long,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layerScope: GraphicsLayerScope) {
        // The value is in dp; multiplying by density gives pixels, so 4 dp at density 2.5 becomes
        // a 10 px shadow.
        val elevation = elevationProvider().value
        if (elevation > 0 || clip) {
            layerScope.shadowElevation = elevation * layerScope.density
            layerScope.shape = shape
            layerScope.clip = clip
            // The colors arrive as packed Color values.
            layerScope.ambientShadowColor = Color(ambientColor.toULong())
            layerScope.spotShadowColor = Color(spotColor.toULong())
        }
    }
}
