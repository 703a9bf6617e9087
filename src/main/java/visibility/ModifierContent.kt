package visibility

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Content of a visibility section (kind 0): a box laid out with the section's modifier. */
class ModifierContent(private val kind: Int, private val modifier: Modifier) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { Box(modifier) }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
