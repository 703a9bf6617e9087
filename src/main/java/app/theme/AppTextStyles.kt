package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The app's named text styles. */
object AppTextStyles {
    /** salon status details: 11sp on a 15sp line */
    @JvmField val statusTextStyle: TextStyle = TextStyle(fontSize = 11.sp, lineHeight = 15.sp)
    @JvmField val body: TextStyle = theme.TextStyles.body
    @JvmField val title: TextStyle = theme.TextStyles.title
    /** a status chip's label */
    @JvmField val statusLabel: TextStyle = theme.TextStyles.label
    /** a button's label */
    @JvmField val buttonLabel: TextStyle = theme.TextStyles.labelStyle
}
