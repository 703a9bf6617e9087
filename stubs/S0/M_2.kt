// Compose stand-in: S0.M_2 is androidx.compose.ui.text.TextStyle; M_2(…) builds one from the arguments the merged constructor call kept
// (color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textAlign, lineHeight, lineHeightStyle; packed colours and TextUnits)
// and the defaults mask of TextStyle's constructor (bit 0 color, 1 fontSize, 2 fontWeight, 3 fontStyle, 5 fontFamily, 7 letterSpacing,
// 15 textAlign, 17 lineHeight, 20 lineHeightStyle).
package S0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

typealias M_2 = TextStyle

fun M_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: Any?, letterSpacing: Long,
    textAlign: Int, lineHeight: Long, lineHeightStyle: Any?, mask: Int,
): TextStyle {
    fun set(bit: Int) = mask and (1 shl bit) == 0
    return TextStyle(
        color = if (set(0)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (set(1)) unpackTextUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = if (set(2)) fontWeight else null,
        fontStyle = if (set(3)) (fontStyle as X0.v_2?)?.let { FontStyle(it.a) } else null,
        fontFamily = if (set(5)) (fontFamily as X0.r_2?)?.a else null,
        letterSpacing = if (set(7)) unpackTextUnit(letterSpacing) else TextUnit.Unspecified,
        textAlign = if (!set(15)) TextAlign.Unspecified else when (textAlign) {
            1 -> TextAlign.Left
            2 -> TextAlign.Right
            3 -> TextAlign.Center
            4 -> TextAlign.Justify
            5 -> TextAlign.Start
            6 -> TextAlign.End
            else -> TextAlign.Unspecified
        },
        lineHeight = if (set(17)) unpackTextUnit(lineHeight) else TextUnit.Unspecified,
        lineHeightStyle = if (set(20)) (lineHeightStyle as d1.g_2?)?.a else null,
    )
}

/** a TextUnit from its packed form (unit type in the high bits: 1 sp, 2 em) */
fun unpackTextUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF_0000_0000L) {
        0x1_0000_0000L -> value.sp
        0x2_0000_0000L -> value.em
        else -> TextUnit.Unspecified
    }
}
