package app.strings

import app.text.StringText

/** The string as display text. */
fun String.toTextValue(): StringText = StringText(this)

/** Appends this part to the builder when there is one; a null part adds nothing. */
fun String?.appendPart(builder: StringBuilder) {
    if (this != null) builder.append(this)
}
