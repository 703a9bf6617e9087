/*
 * Draws a Material 3 switch from the given checked and enabled states and sends each user toggle
 * to the callback; the switch shows only what the caller passes in.
 */
package toggle

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A settings switch, called lowered (parameters, composer, changed). */
object ToggleRows {
    @JvmStatic
    fun ToggleRow(
        isChecked: Boolean,
        isEnabled: Boolean,
        onToggled: (Boolean) -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        // A null modifier falls back to the empty Modifier.
        val toggle: @Composable () -> Unit = {
            Switch(checked = isChecked, onCheckedChange = onToggled, modifier = modifier ?: Modifier, enabled = isEnabled)
        }
        @Suppress("UNCHECKED_CAST")
        (toggle as (Composer, Int) -> Unit)(composer, 1)
    }
}
