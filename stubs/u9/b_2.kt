// Stand-in: u9.b_2 is the app's design-system text styles under their minified names (the theme.TextStyles scale).
package u9

import androidx.compose.ui.text.TextStyle
import theme.TextStyles

object b_2 {
    /** a text field's input text */
    @JvmField val a: TextStyle = TextStyles.body
    /** a message under a title */
    @JvmField val e: TextStyle = TextStyles.bodyMedium
    /** a button's or link's label */
    @JvmField val g: TextStyle = TextStyles.labelStyle
    /** a banner's message */
    @JvmField val l: TextStyle = TextStyles.bodyMedium
    /** a large title whose size the screen sets */
    @JvmField val w: TextStyle = TextStyles.headline
    /** a sheet's title */
    @JvmField val j: TextStyle = TextStyles.title
    /** a sheet's body text */
    @JvmField val q: TextStyle = TextStyles.body
    /** a card's title over its text */
    @JvmField val r: TextStyle = TextStyles.title
    /** small annotated text */
    @JvmField val t: TextStyle = TextStyles.caption
    /** a section or dialog title */
    @JvmField val A: TextStyle = TextStyles.title
}
