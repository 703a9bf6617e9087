// Compose stand-in: loading.Indicators.indicator is material3's Switch (checked, onCheckedChange).
package loading

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Indicators {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun indicator(checked: Boolean, onCheckedChange: Any?, modifier: Modifier?, color: Long, composer: Composer, changed: Int, defaults: Int) {
        // Ignores color, so the Switch takes material3's default colors.
        val block: @Composable () -> Unit = {
            Switch(checked, (onCheckedChange as? Function1<Boolean, *>)?.let { f -> { value: Boolean -> f(value); Unit } }, modifier ?: Modifier)
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
