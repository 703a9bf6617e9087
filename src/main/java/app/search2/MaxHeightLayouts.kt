/*
 * Lays out composable content with a measure policy built around a height callback, keeping that
 * policy across recompositions.
 */
package app.search2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Layout

val maxHeightFunction = MaxHeightFunction(2)

@Composable
fun MeasureMaxHeight(component: @Composable () -> Unit, maxHeightCallback: (Int) -> Unit) {
    // The policy is remembered per callback instance, so passing a new lambda rebuilds it.
    val measurePolicy = remember(maxHeightCallback) { MaxHeightPolicy(maxHeightCallback, 1) }
    Layout(content = component, measurePolicy = measurePolicy)
}
