// Compose stand-in: G.j0_2(insets, sides) is WindowInsets.only(sides), sides in WindowInsetsSides' bit values (16 Top, 32 Bottom, 9 Start, 6 End).
package G

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only

fun j0_2(insets: WindowInsets, sides: Int): WindowInsets {
    val parts = listOfNotNull(
        if (sides and 16 != 0) WindowInsetsSides.Top else null,
        if (sides and 32 != 0) WindowInsetsSides.Bottom else null,
        if (sides and 9 == 9) WindowInsetsSides.Start else null,
        if (sides and 6 == 6) WindowInsetsSides.End else null,
    )
    if (parts.isEmpty()) return WindowInsets(0, 0, 0, 0)
    return insets.only(parts.reduce { acc, side -> acc + side })
}
