// Compose stand-in helper: runs a real @Composable from a lowered (non-composable) stand-in with the composer it was handed.
package Y

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
fun runComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}
