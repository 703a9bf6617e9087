// App code under a minified name (M5.UiUtils): the app's theme around lowered composable content.
package M5

import androidx.compose.runtime.Composer

object UiUtils {
    /** ThemedContent(content): the app theme with the default modifier. */
    @JvmStatic
    fun ThemedContent(content: g0.a_2, composer: Composer, changed: Int) {
        // The modifier takes slot 0 (static), content moves to slot 1.
        app.security.UiSupport.ThemedContent(k0.l.a, content, composer, 0b110 or ((changed and 0xe) shl 3))
    }
}
