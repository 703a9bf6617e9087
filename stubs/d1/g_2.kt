// Compose stand-in: d1.g_2(alignment, trim) is a boxed LineHeightStyle (a): alignment 0 top, 1 bottom, else centre; trim as d1.f_2 gives it.
package d1

import androidx.compose.ui.text.style.LineHeightStyle

class g_2(alignment: Int, trim: Int) {
    @JvmField val a: LineHeightStyle = LineHeightStyle(
        when (alignment) {
            0 -> LineHeightStyle.Alignment.Top
            1 -> LineHeightStyle.Alignment.Bottom
            else -> LineHeightStyle.Alignment.Center
        },
        when (trim) {
            1 -> LineHeightStyle.Trim.FirstLineTop
            16 -> LineHeightStyle.Trim.LastLineBottom
            17 -> LineHeightStyle.Trim.Both
            else -> LineHeightStyle.Trim.None
        },
    )
}
