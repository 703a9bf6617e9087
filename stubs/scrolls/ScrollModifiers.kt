// Compose stand-in: scrolls.ScrollModifiers holds rememberScrollState and Modifier.verticalScroll.
package scrolls

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Forwards both calls to foundation; rememberScrollState runs in the given composer.
 */
object ScrollModifiers {
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberScrollState(composer: Composer): ScrollState {
        val block: @Composable () -> ScrollState = { rememberScrollState() }
        return (block as (Composer, Int) -> ScrollState)(composer, 1)
    }
}
