/*
 * Picks fixed styles from one default Material 3 type scale, created once when the object loads,
 * so every caller shares the same TextStyle instances.
 */
package theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** The app's text styles, from the Material 3 type scale. */
object TextStyles {
    private val scale = Typography()

    @JvmField val title: TextStyle = scale.titleMedium
    @JvmField val body: TextStyle = scale.bodyLarge
    @JvmField val caption: TextStyle = scale.bodySmall
    @JvmField val label: TextStyle = scale.labelMedium
    @JvmField val labelStyle: TextStyle = scale.labelLarge
    @JvmField val headline: TextStyle = scale.headlineSmall
    @JvmField val bodyMedium: TextStyle = scale.bodyMedium
    /**
     * display is headlineMedium, one size above headline's headlineSmall.
     */
    @JvmField val display: TextStyle = scale.headlineMedium
}
