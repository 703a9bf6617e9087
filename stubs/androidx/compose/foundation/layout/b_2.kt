// Compose stand-in: androidx.compose.foundation.layout.b_2 holds the merged PaddingKt/OffsetKt helpers under their minified names; each hands on to real foundation-layout.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

object b_2 {
    /** padding(start, top, end, bottom); a set bit in mask (1 start, 2 top, 4 end, 8 bottom) keeps that side at 0. */
    @JvmStatic
    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        )

    /** padding(start, top, end, bottom) */
    @JvmStatic
    fun k(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(all) */
    @JvmStatic
    fun h(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding(horizontal, vertical) */
    @JvmStatic
    fun i(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** padding(horizontal, vertical); a set bit in mask (1 horizontal, 2 vertical) keeps that one at 0. */
    /** padding(horizontal = horizontal), the vertical default taken (mask 2) */
    @JvmStatic
    fun i(modifier: Modifier, horizontal: Float, mask: Int): Modifier = modifier.padding(horizontal = horizontal.dp)

    @JvmStatic
    fun j(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
        )

    /** padding(paddingValues) */
    @JvmStatic
    fun g(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** PaddingValues(start, top, end, bottom); mask bits as in l. */
    @JvmStatic
    fun c(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
        PaddingValues(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        )

    /** PaddingValues(horizontal, vertical) with the value given for the side the mask does not default (1 horizontal, 2 vertical). */
    @JvmStatic
    fun a(mask: Int, value: Float): PaddingValues =
        PaddingValues(
            horizontal = if (mask and 1 != 0) 0.dp else value.dp,
            vertical = if (mask and 2 != 0) 0.dp else value.dp,
        )

    /** offset { … } */
    @JvmStatic
    fun f(modifier: Modifier, offset: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.offset(offset as (Density) -> IntOffset)
    }
}
