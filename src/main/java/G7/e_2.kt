/*
 * Flow row content: kind 8 casts the state to DistanceInfo and emits one Text for each non-null
 * address, distance and hours entry, in that order, styled with statusTextStyle. Each text is
 * resolved through the current context's resources. The composable block runs by casting it to a
 * (Composer, Int) function called with the composer and 1. Scope and changed go unused, and other
 * kinds throw.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package G7

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

/** Flow row content; kind 8 shows the salon's address, distance and hours texts that are present. */
class e_2(private val kind: Int, private val state: Any?) : (FlowRowScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        when (kind) {
            8 -> {
                val details = state as app.loading.DistanceInfo
                val block: @Composable () -> Unit = {
                    val resources = LocalContext.current.resources
                    for (text in listOfNotNull(details.addressText, details.distanceText, details.hoursText)) {
                        Text(text.resolveString(resources), style = app.theme.AppTextStyles.statusTextStyle)
                    }
                }
                (block as (Composer, Int) -> Unit)(composer, 1)
            }
            else -> throw IllegalArgumentException("No content of kind $kind")
        }
    }
}
