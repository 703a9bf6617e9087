// Compose stand-in: K0.p_2.u is androidx.compose.ui.platform.NoInspectorInfo.
package K0

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

object p_2 {
    @JvmField val u: (InspectorInfo) -> Unit = NoInspectorInfo
}
