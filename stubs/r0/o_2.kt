// Compose stand-in: r0.o_2.a.a(color, blendMode) makes the platform BlendModeColorFilter (API 29+) for a packed colour and blend mode number.
package r0

import android.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object o_2 {
    @JvmField val a: Helper = Helper()

    class Helper {
        fun a(color: Long, blendMode: Int): android.graphics.ColorFilter =
            BlendModeColorFilter(Color(color.toULong()).toArgb(), androidBlendMode(blendMode))
    }
}

/**
 * Numbers above 17 give SRC_OVER here, unlike Compose, which maps its later modes (ColorDodge
 * onward) to their own android.graphics.BlendMode.
 */
private fun androidBlendMode(blendMode: Int): android.graphics.BlendMode = when (blendMode) {
    0 -> android.graphics.BlendMode.CLEAR
    1 -> android.graphics.BlendMode.SRC
    2 -> android.graphics.BlendMode.DST
    4 -> android.graphics.BlendMode.DST_OVER
    5 -> android.graphics.BlendMode.SRC_IN
    6 -> android.graphics.BlendMode.DST_IN
    7 -> android.graphics.BlendMode.SRC_OUT
    8 -> android.graphics.BlendMode.DST_OUT
    9 -> android.graphics.BlendMode.SRC_ATOP
    10 -> android.graphics.BlendMode.DST_ATOP
    11 -> android.graphics.BlendMode.XOR
    12 -> android.graphics.BlendMode.PLUS
    13 -> android.graphics.BlendMode.MODULATE
    14 -> android.graphics.BlendMode.SCREEN
    15 -> android.graphics.BlendMode.OVERLAY
    16 -> android.graphics.BlendMode.DARKEN
    17 -> android.graphics.BlendMode.LIGHTEN
    else -> android.graphics.BlendMode.SRC_OVER
}
