// Compose stand-in: androidx.compose.ui.layout.LayoutObservers.observeLayout is Modifier.onSizeChanged with the size packed as a long.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

object LayoutObservers {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun observeLayout(modifier: Modifier, onMeasured: Function1<*, *>): Modifier =
        modifier.onSizeChanged { size -> (onMeasured as (Any?) -> Any?)((size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)) }
}
