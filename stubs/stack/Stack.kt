// Compose stand-ins: stack.Boxes holds BoxWithConstraints and Spacer, stack.Weights a row child's weight.
package stack

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Boxes {
    /**
     * Ignores changed and passes a fixed 1, unlike Compose's BoxWithConstraints, which uses the
     * caller's changed flags when deciding to skip.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun boxWithConstraints(modifier: Modifier, alignment: Alignment?, propagateMinConstraints: Boolean, content: Any, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            BoxWithConstraints(modifier, alignment ?: Alignment.TopStart, propagateMinConstraints, content as @Composable BoxWithConstraintsScope.() -> Unit)
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun spacer(composer: Composer, modifier: Modifier) {
        val block: @Composable () -> Unit = { Spacer(modifier) }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}

object Weights {
    @JvmStatic fun weight(modifier: Modifier, weight: Float): Modifier = with(layout.ScopeInstance.INSTANCE) { modifier.weight(weight, true) }
}
