// Compose stand-in: K0.m0_2 holds the ui.platform composition locals under their minified names: f LocalDensity, g LocalFocusManager, n LocalSoftwareKeyboardController.
package K0

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density

object m0_2 {
    @JvmField val f: CompositionLocal<Density> = LocalDensity
    @JvmField val g: CompositionLocal<FocusManager> = LocalFocusManager
    @JvmField val n: CompositionLocal<SoftwareKeyboardController?> = LocalSoftwareKeyboardController
}
