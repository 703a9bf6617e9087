// Compose stand-in: appbar.TopBars.topBar is material3's TopAppBar with the given title content.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package appbar

import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object TopBars {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun topBar(title: Any, scrollBehavior: Any?, modifier: Modifier?, unused: Long, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            TopAppBar(title as @Composable () -> Unit, modifier ?: Modifier, scrollBehavior = scrollBehavior as? TopAppBarScrollBehavior)
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
