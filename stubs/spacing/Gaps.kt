// Compose stand-in: spacing.Gaps.gap is a Spacer.
package spacing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Gaps {
    @JvmStatic fun gap(modifier: Modifier, composer: Composer, changed: Int, defaults: Int) = layout.Spacers.spacer(modifier, composer, changed)
}
