// Compose stand-in: r0.n_2(color, blendMode, nativeFilter) is the Compose tint ColorFilter (ColorFilter.tint) for a packed colour and blend mode number.
@file:JvmName("TintColorFilterKt")
package r0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

@Suppress("UNUSED_PARAMETER")
fun n_2(color: Long, blendMode: Int, nativeFilter: android.graphics.ColorFilter): ColorFilter =
    ColorFilter.tint(Color(color.toULong()), blendModeOf(blendMode))
