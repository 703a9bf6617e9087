// Compose stand-ins: layout.CardScope/ContentScope (ColumnScope), FlowScope (RowScope), and the system-bar insets as lowered code reads them (InsetsHolder, InsetsAccess.current(composer).systemInsets, InsetsPaddings.asPaddingValues).
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

typealias CardScope = androidx.compose.foundation.layout.ColumnScope

typealias ContentScope = androidx.compose.foundation.layout.ColumnScope

typealias FlowScope = androidx.compose.foundation.layout.RowScope

@Suppress("UNCHECKED_CAST")
private fun <T> composeValue(composer: Composer, block: @Composable () -> T): T = (block as (Composer, Int) -> T)(composer, 0)

/** The window insets of the current point of composition. */
class InsetsView(@JvmField val systemInsets: WindowInsets)

object InsetsAccess {
    @JvmStatic fun current(composer: Composer): InsetsView = InsetsView(composeValue(composer) { WindowInsets.systemBars })
}

object InsetsHolder {
    @JvmField val holders: InsetsAccess = InsetsAccess
}

object InsetsPaddings {
    @JvmStatic fun asPaddingValues(insets: WindowInsets, composer: Composer): PaddingValues = composeValue(composer) { insets.asPaddingValues() }
}
