// Stand-in for the composable behind F4.a_2.b (onClick, modifier): a clickable area that runs onClick.
package F4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ClickArea(onClick: () -> Unit, modifier: Modifier? = Modifier) {
    Box((modifier ?: Modifier).clickable(onClick = onClick))
}
