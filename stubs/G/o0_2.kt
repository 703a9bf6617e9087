// Compose stand-in: G.o0_2 is the PaddingValues made from four sides (start, top, end, bottom in dp), as foundation-layout's PaddingValues(start, top, end, bottom).
package G

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Negative sides are kept as given here, while foundation-layout's PaddingValues(start, top, end,
 * bottom) throws IllegalArgumentException on any negative side.
 */
class o0_2(
    @JvmField val a: Float,
    @JvmField val b: Float,
    @JvmField val c: Float,
    @JvmField val d: Float,
) : PaddingValues {
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
        if (layoutDirection == LayoutDirection.Ltr) a.dp else c.dp
    override fun calculateTopPadding(): Dp = b.dp
    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
        if (layoutDirection == LayoutDirection.Ltr) c.dp else a.dp
    override fun calculateBottomPadding(): Dp = d.dp

    override fun equals(other: Any?): Boolean =
        other is o0_2 && a == other.a && b == other.b && c == other.c && d == other.d
    override fun hashCode(): Int = ((a.hashCode() * 31 + b.hashCode()) * 31 + c.hashCode()) * 31 + d.hashCode()
    override fun toString(): String = "PaddingValues(start=${a.dp}, top=${b.dp}, end=${c.dp}, bottom=${d.dp})"
}
