// Compose stand-in: modifiers.Modifiers holds materializeModifier and composed under the names lowered code uses; ModifierUtils.withOptionalLayout places content only while asked.
package modifiers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.InspectorInfo

object Modifiers {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = ui.ComposedModifiers.materialize(composer, modifier)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun composed(modifier: Modifier, inspectorInfo: InspectorInfo.() -> Unit, factory: Function3<*, *, *, *>): Modifier =
        modifier.composed(inspectorInfo, factory as @Composable Modifier.() -> Modifier)
}

typealias UiModifier = Modifier

object ModifierOps {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = ui.ComposedModifiers.materialize(composer, modifier)
}

object ModifierUtils {
    /** Measures the content always and places it only while [placed], so it keeps its space when hidden. */
    @JvmStatic
    fun withOptionalLayout(modifier: Modifier, placed: Boolean): Modifier =
        modifier.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            layout(placeable.width, placeable.height) { if (placed) placeable.place(0, 0) }
        }
}
