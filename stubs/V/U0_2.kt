// Compose stand-in: V.U0_2.a is material3's Scaffold called lowered (parameters, composer, changed, default mask); it runs the real Scaffold.
package V

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object U0_2 {
    /**
     * The changed argument is ignored: the content always runs with a fixed flag of 1 instead of
     * the caller's flags, as material3's Scaffold would take them. Modifier, slot and inset
     * defaults come from null checks rather than the default mask.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: Modifier?,
        topBar: Any?,
        bottomBar: Any?,
        snackbarHost: Any?,
        floatingActionButton: Any?,
        floatingActionButtonPosition: Int,
        containerColor: Long,
        contentColor: Long,
        contentWindowInsets: WindowInsets?,
        content: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val scaffold: @Composable () -> Unit = {
            val container = if (defaults and 0x40 != 0) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
            val onContainer = if (defaults and 0x80 != 0) contentColorFor(container) else Color(contentColor.toULong())
            Scaffold(
                modifier = modifier ?: Modifier,
                topBar = (topBar as? @Composable () -> Unit) ?: {},
                bottomBar = (bottomBar as? @Composable () -> Unit) ?: {},
                snackbarHost = (snackbarHost as? @Composable () -> Unit) ?: {},
                floatingActionButton = (floatingActionButton as? @Composable () -> Unit) ?: {},
                floatingActionButtonPosition = when {
                    defaults and 0x20 != 0 -> FabPosition.End
                    floatingActionButtonPosition == 0 -> FabPosition.Start
                    floatingActionButtonPosition == 1 -> FabPosition.Center
                    floatingActionButtonPosition == 3 -> FabPosition.EndOverlay
                    else -> FabPosition.End
                },
                containerColor = container,
                contentColor = onContainer,
                contentWindowInsets = contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
                content = { padding -> (content as? g0.a_2)?.e(padding, androidx.compose.runtime.currentComposer, 0) ?: (content as @Composable (PaddingValues) -> Unit)(padding) },
            )
        }
        (scaffold as (Composer, Int) -> Unit)(composer, 1)
    }
}
