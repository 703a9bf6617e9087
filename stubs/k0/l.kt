// Compose stand-in: k0.l is Modifier.Companion; a = the empty Modifier.
package k0

import androidx.compose.ui.Modifier

object l {
    @JvmField val a: Modifier = Modifier
}
