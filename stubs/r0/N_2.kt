// Compose stand-in: r0.N_2 holds ui-graphics helpers under their minified names: a_4 RectangleShape, H Color.toArgb, K BlendMode.toPorterDuffMode, E Rect.toAndroidRect.
package r0

import android.graphics.PorterDuff
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toArgb

object N_2 {
    @JvmField val a_4: Shape = RectangleShape

    /** the ARGB int of a packed colour */
    @JvmStatic fun H(color: Long): Int = Color(color.toULong()).toArgb()

    /** the PorterDuff mode of a blend mode given by its number (3 SrcOver, 5 SrcIn, …) */
    @JvmStatic fun K(blendMode: Int): PorterDuff.Mode = toPorterDuff(blendMode)

    /** TransformOrigin(pivotFractionX, pivotFractionY) */
    @JvmStatic fun i(pivotFractionX: Float, pivotFractionY: Float): androidx.compose.ui.graphics.TransformOrigin = androidx.compose.ui.graphics.TransformOrigin(pivotFractionX, pivotFractionY)
    @JvmStatic fun E(rect: Rect): android.graphics.Rect = rect.toAndroidRect()
}

internal fun toPorterDuff(blendMode: Int): PorterDuff.Mode = when (blendMode) {
    0 -> PorterDuff.Mode.CLEAR
    1 -> PorterDuff.Mode.SRC
    2 -> PorterDuff.Mode.DST
    3 -> PorterDuff.Mode.SRC_OVER
    4 -> PorterDuff.Mode.DST_OVER
    5 -> PorterDuff.Mode.SRC_IN
    6 -> PorterDuff.Mode.DST_IN
    7 -> PorterDuff.Mode.SRC_OUT
    8 -> PorterDuff.Mode.DST_OUT
    9 -> PorterDuff.Mode.SRC_ATOP
    10 -> PorterDuff.Mode.DST_ATOP
    11 -> PorterDuff.Mode.XOR
    12 -> PorterDuff.Mode.ADD
    14 -> PorterDuff.Mode.SCREEN
    15 -> PorterDuff.Mode.OVERLAY
    16 -> PorterDuff.Mode.DARKEN
    17 -> PorterDuff.Mode.LIGHTEN
    13 -> PorterDuff.Mode.MULTIPLY
    else -> PorterDuff.Mode.SRC_OVER
}

/**
 * Numbers above 17 all become SrcOver here, whereas Compose's BlendMode has its own modes from 18
 * upward (ColorDodge through Luminosity), so a tint asked for with one of those is drawn as
 * SrcOver.
 */
internal fun blendModeOf(blendMode: Int): BlendMode = when (blendMode) {
    0 -> BlendMode.Clear
    1 -> BlendMode.Src
    2 -> BlendMode.Dst
    4 -> BlendMode.DstOver
    5 -> BlendMode.SrcIn
    6 -> BlendMode.DstIn
    7 -> BlendMode.SrcOut
    8 -> BlendMode.DstOut
    9 -> BlendMode.SrcAtop
    10 -> BlendMode.DstAtop
    11 -> BlendMode.Xor
    12 -> BlendMode.Plus
    13 -> BlendMode.Modulate
    14 -> BlendMode.Screen
    15 -> BlendMode.Overlay
    16 -> BlendMode.Darken
    17 -> BlendMode.Lighten
    else -> BlendMode.SrcOver
}
