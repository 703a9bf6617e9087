package app.strings

import app.text.StringText
import com.obrolio.android.core.ui.util.Text

/** The string as display text. */
fun String.toTextValue(): Text = StringText(this)

/** Appends this part to the builder when there is one; a null part adds nothing. */
fun String?.appendPart(builder: StringBuilder) {
    if (this != null) builder.append(this)
}
