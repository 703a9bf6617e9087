// Compose stand-ins: layout.Boxes (Box), Spacers (Spacer), Insets (PaddingValues) and InsetsValues (PaddingValues of four sides) under the names lowered code uses.
package layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

typealias Insets = PaddingValues

fun InsetsValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

object Boxes {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun box(modifier: Modifier, alignment: Alignment?, propagateMinConstraints: Boolean, content: Any, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            Box(modifier, alignment ?: Alignment.TopStart, propagateMinConstraints, content as @Composable BoxScope.() -> Unit)
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}

object Spacers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun spacer(modifier: Modifier, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { Spacer(modifier) }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}

/** the scope of a Row's children, with align(modifier, alignment) as lowered code calls it */
typealias AlignScope = androidx.compose.foundation.layout.RowScope

fun androidx.compose.foundation.layout.RowScope.align(modifier: Modifier, alignment: Alignment.Vertical): Modifier = with(this) { modifier.align(alignment) }
