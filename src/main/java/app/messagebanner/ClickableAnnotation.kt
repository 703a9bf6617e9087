package app.messagebanner

/** The annotation of the clicked span of a clickable text: its tag and the link it names. */
data class ClickableAnnotation(val tag: String, val link: String)
