// Compose stand-ins: platformlocals.Inspectors.noInspectorInfo and Locals.density, under the names lowered code uses.
package platformlocals

import androidx.compose.ui.platform.InspectorInfo

object Inspectors {
    @JvmField val noInspectorInfo: InspectorInfo.() -> Unit = androidx.compose.ui.platform.NoInspectorInfo
}

object Locals {
    @JvmField val density = androidx.compose.ui.platform.LocalDensity
}
