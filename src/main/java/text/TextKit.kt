package text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.obrolio.android.core.ui.util.Text as AppText

// The account screens' text pieces. Colours are packed Compose colour values (the palette's
// Longs); 0 keeps the style's colour.

private fun colorOf(packed: Long): Color = if (packed == 0L) Color.Unspecified else Color(packed.toULong())

/** The string resource [id]. */
@Composable
fun ResourceText(
    id: Int,
    color: Long = 0L,
    style: TextStyle = LocalTextStyle.current,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) {
    Text(stringResource(id), modifier, colorOf(color), style = style, textAlign = textAlign)
}

/** A label showing [text]. */
@Composable
fun ResTextLabel(text: AppText, color: Long = 0L, style: TextStyle = LocalTextStyle.current, modifier: Modifier = Modifier) {
    Text(text.resolveInCompose(), modifier, colorOf(color), style = style)
}

/** A text button labelled [text]. */
@Composable
fun TextActionButton(
    text: AppText,
    onClick: () -> Unit,
    style: TextStyle = LocalTextStyle.current,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textAlign: TextAlign? = null,
) {
    TextButton(onClick, modifier, enabled) { Text(text.resolveInCompose(), style = style, textAlign = textAlign) }
}

/** What screen readers say for this element. */
fun Modifier.withContentDescription(description: String): Modifier = semantics { contentDescription = description }
