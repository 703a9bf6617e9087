// Compose stand-in: Modifier.then for a modifier that may be absent (lowered code passes nullable modifiers); null adds nothing.
package ui

import androidx.compose.ui.Modifier

fun Modifier.then(other: Modifier?): Modifier = if (other == null) this else this.then(other)
