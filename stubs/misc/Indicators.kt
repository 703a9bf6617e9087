// Stand-in: misc.Indicators is a merged class: icon draws the check indicator icon, playServicesPresent caches whether Play services classes load.
package misc

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

object Indicators {
    @JvmField var playServicesPresent: Boolean? = null

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun icon(size: Int, changed: Int, defaults: Int, tint: Long, composer: Composer, modifier: Modifier) {
        val block: @Composable () -> Unit = {
            Icon(Icons.Filled.Check, null, modifier.size(size.dp), Color(tint.toULong()))
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
