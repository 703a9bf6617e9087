// Compose stand-in: node.UiNodeOps gives ComposeUiNode.Companion's factory and setters (internal in Compose 1.7) under their Compose names, typed for Updater<UiNodeOps>.
package node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

@Suppress("UNCHECKED_CAST")
object UiNodeOps {
    val Constructor: () -> UiNodeOps = ComposeNodeUpdate.nodeFactory as () -> UiNodeOps
    val SetMeasurePolicy: UiNodeOps.(MeasurePolicy) -> Unit = ComposeNodeUpdate.setMeasurePolicy as UiNodeOps.(MeasurePolicy) -> Unit
    val SetResolvedCompositionLocals: UiNodeOps.(CompositionLocalMap) -> Unit =
        ComposeNodeUpdate.setCompositionLocals as UiNodeOps.(CompositionLocalMap) -> Unit
    val SetCompositeKeyHash: UiNodeOps.(Int) -> Unit = ComposeNodeUpdate.setCompositeKeyHash as UiNodeOps.(Int) -> Unit
    val SetModifier: UiNodeOps.(Modifier) -> Unit = ComposeNodeUpdate.setModifier as UiNodeOps.(Modifier) -> Unit
}
