// Compose stand-in: strings.StringResources.string is stringResource(id).
package strings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object StringResources {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun string(composer: Composer, id: Int): String {
        val block: @Composable () -> String = { stringResource(id) }
        return (block as (Composer, Int) -> String)(composer, 1)
    }
}
