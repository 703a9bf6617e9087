/*
 * Computes content padding from the salon sheet's mode and the screen orientation. In landscape
 * the bottom padding is always PeekHeight, plus an end inset when hidden; in portrait the bottom
 * padding follows the sheet position. Each call also syncs a visibility flag as a side effect.
 */
package app.search2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import com.obrolio.android.extensions.ui.ScreenConfig

internal class PaddingValuesFactory(
    val layoutState: SalonSheetState,
    val topOffset: Float,
    val bottomOffset: Float,
    val maxLines: Int,
    val textStyle: D.y_2,
    val density: Density,
    val onOffsetChanged: (Boolean) -> Unit,
    val minHeight: Float?,
    val visibilityState: State<Boolean>,
    val visibleState: MutableState<Boolean>,
    val widthState: MutableState<Dp>,
    val heightState: MutableState<Dp>,
) : () -> PaddingValues {
    override fun invoke(): PaddingValues {
        val bottomSheetOffset = if (layoutState.mode is AnchoredMode) {
            // Sheet top in px is maxLines minus textStyle.nanToZeroFloat() plus (topOffset −
            // bottomOffset), then converted to dp; e.g. 800 − 200 + (50 − 10) = 640px.
            val sheetTopRelativeToScreen = maxLines - textStyle.nanToZeroFloat() + (topOffset - bottomOffset)
            with(density) { sheetTopRelativeToScreen.toDp() }
        } else {
            0.dp
        }
        val extra = PeekHeight
        val newVisibility = visibilityState.value
        // Calls onOffsetChanged only when the value flips, then records it so the next call stays
        // quiet.
        if (newVisibility != visibleState.value) {
            onOffsetChanged(visibilityState.value)
            visibleState.value = visibilityState.value
        }
        val start = widthState.value
        val bottom = heightState.value
        // A null minHeight leaves peekHeight null, and the anchored case then uses the sheet
        // offset alone.
        val peekHeight = minHeight?.let { with(density) { it.toDp() } }
        return when (layoutState.screenConfig) {
            ScreenConfig.LANDSCAPE -> {
                if (layoutState.mode == HiddenMode) {
                    PaddingValues(end = start, bottom = PeekHeight)
                } else {
                    PaddingValues(bottom = PeekHeight)
                }
            }

            ScreenConfig.PORTRAIT -> {
                // Anchored mode pads by the smaller of the sheet offset and peekHeight, plus
                // PeekHeight; e.g. an offset of 300dp and a peek of 120dp give 120dp + PeekHeight.
                // Hidden mode pads by heightState plus PeekHeight.
                when (layoutState.mode) {
                    is AnchoredMode -> PaddingValues(bottom = min(bottomSheetOffset, peekHeight ?: bottomSheetOffset) + extra)
                    HiddenMode -> PaddingValues(bottom = bottom + extra)
                    else -> PaddingValues(bottom = PeekHeight)
                }
            }
        }
    }
}
