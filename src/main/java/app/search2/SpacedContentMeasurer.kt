/*
 * Measures sheet content in two subcompose passes: content first, then spacers built from the
 * content's height, so the spacers depend on that measurement. The layout uses the widest and
 * tallest content sizes. PlaceablesPlacer puts content at the top start and aligns each spacer's
 * bottom with the layout's bottom.
 */
package app.search2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastForEach

private fun SubcomposeMeasureScope.SpacedContentMeasurer(
  constraints: Constraints,
  content: @Composable () -> Unit,
  background: SheetBackground,
  peekPxProvider: () -> Int,
  contentPadding: PaddingValues,
): MeasureResult {
  val mainPlaceables =
    subcompose("content", content).map { it.measure(constraints) }
  // With no content children both sizes fall back to 0, so spacers are placed at their negative
  // height.
  val contentWidth = mainPlaceables.maxOfOrNull { it.width } ?: 0
  val contentHeight = mainPlaceables.maxOfOrNull { it.height } ?: 0

  val spacePlaceables =
    subcompose(
        "spacers",
        { SheetSpacers(contentHeight, background, peekPxProvider, contentPadding) },
    ).map { it.measure(constraints) }

  return layout(
      contentWidth,
      contentHeight,
      placementBlock = PlaceablesPlacer(spacePlaceables, mainPlaceables, contentHeight),
  )
}

private fun PlaceablesPlacer(
  spacePlaceables: List<Placeable>,
  mainPlaceables: List<Placeable>,
  contentHeight: Int,
): Placeable.PlacementScope.() -> Unit = {
  mainPlaceables.fastForEach { it.placeRelative(0, 0) }

  spacePlaceables.fastForEach {
    // Placed after the content, so spacers draw over it; e.g. a 40 px spacer in a 300 px layout
    // sits at y 260.
    it.placeRelative(0, contentHeight - it.height)
  }
}
