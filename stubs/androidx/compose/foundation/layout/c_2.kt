// Compose stand-in: androidx.compose.foundation.layout.c_2 holds the SizeKt helpers under their minified names; each hands on to real foundation-layout.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object c_2 {
    /** fillMaxWidth() as a value */
    @JvmField val c: Modifier = Modifier.fillMaxWidth()

    /** fillMaxWidth(fraction) */
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** defaultMinSize(minWidth, minHeight); a set bit in mask (1 width, 2 height) leaves that one unspecified. */
    @JvmStatic
    fun b(modifier: Modifier, minWidth: Float, minHeight: Float, mask: Int): Modifier =
        modifier.defaultMinSize(
            minWidth = if (mask and 1 != 0) Dp.Unspecified else minWidth.dp,
            minHeight = if (mask and 2 != 0) Dp.Unspecified else minHeight.dp,
        )

    /** height(dp) */
    @JvmStatic fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun d(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)

    /** width(dp) */
    @JvmStatic fun m(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** size(dp) */
    @JvmStatic fun i(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** size(width, height) */
    @JvmStatic fun j(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    /** requiredSize(width, height) */
    @JvmStatic fun a(modifier: Modifier, width: Float, height: Float): Modifier = modifier.requiredSize(width.dp, height.dp)

    /** wrapContentHeight() */
    @JvmStatic fun n(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** wrapContentSize(align); mask bit 1 keeps the default Center alignment, bit 2 the default unbounded = false. */
    @JvmStatic
    fun o(modifier: Modifier, align: androidx.compose.ui.Alignment?, mask: Int): Modifier =
        modifier.wrapContentSize(if (mask and 1 != 0 || align == null) androidx.compose.ui.Alignment.Center else align)
}
