package components

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Insets a toggle's thumb from the edge of its track. */
fun Modifier.styled(): Modifier = padding(2.dp)
