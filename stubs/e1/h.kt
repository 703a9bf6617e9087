// Compose stand-in: e1.h(offset) hands an IntOffset on as the value a lambda returns.
package e1

import androidx.compose.ui.unit.IntOffset

fun h(offset: IntOffset): IntOffset = offset
