// Compose stand-ins: materialparts.Dividers.divider is material3's HorizontalDivider (thickness in dp), Ripples.ripple material3's ripple for a packed colour.
package materialparts

import androidx.compose.foundation.Indication
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object Dividers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun divider(thickness: Int, changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier) {
        // The changed and defaults flags are ignored, so thickness and colour always come from the
        // arguments.
        val block: @Composable () -> Unit = { HorizontalDivider(modifier, thickness.dp, Color(color.toULong())) }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}

object Ripples {
    @JvmStatic fun ripple(color: Long): Indication = ripple(color = Color(color.toULong()))
}
