package app.util2

/**
 * The consent UI's global theme from the UX JSON: whether links are underlined and their colour.
 */
class GlobalTheme {
    var shouldShowLinkUnderline: Boolean = true
    var linkColor: String? = null
}
