// Compose stand-in: G.H0_2.a is Modifier.windowInsetsPadding(insets).
package G

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier

object H0_2 {
    @JvmStatic fun a(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)
}
