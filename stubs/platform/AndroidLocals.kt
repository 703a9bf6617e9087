// Compose stand-in: platform.AndroidLocals holds AndroidCompositionLocals' locals under their minified names (a LocalConfiguration, b LocalContext); Kotlin cannot name the real file class.
package platform

import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

object AndroidLocals {
    @JvmField val a = LocalConfiguration
    @JvmField val b = LocalContext
}
