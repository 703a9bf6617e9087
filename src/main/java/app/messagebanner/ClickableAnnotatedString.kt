package app.messagebanner

/** A key/value annotation attached to clickable text. */
data class ClickableAnnotatedString(val key: String, val value: String)
