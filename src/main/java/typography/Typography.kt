package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import theme.TextStyles

/** The text styles the sign-in and account sheets name: titles, body text and links. */
val titleStyle: TextStyle get() = TextStyles.title
val bodyStyle: TextStyle get() = TextStyles.body
val linkStyle: TextStyle get() = TextStyles.body.copy(textDecoration = TextDecoration.Underline)
