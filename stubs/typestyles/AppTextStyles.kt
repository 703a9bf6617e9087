// Stand-in: typestyles.AppTextStyles names the app's text styles (theme.TextStyles) in capitals.
package typestyles

import androidx.compose.ui.text.TextStyle

object AppTextStyles {
    @JvmField val LABEL: TextStyle = theme.TextStyles.label
    @JvmField val LINK: TextStyle = theme.TextStyles.labelStyle
    @JvmField val CAPTION: TextStyle = theme.TextStyles.caption
    @JvmField val BODY: TextStyle = theme.TextStyles.body
    @JvmField val TITLE: TextStyle = theme.TextStyles.title
    @JvmField val OVERLINE: TextStyle = theme.TextStyles.label
}
