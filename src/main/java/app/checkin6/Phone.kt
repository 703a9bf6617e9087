/*
 * A banner state whose button text is the given title. It has no subtitle, a fixed content
 * description and icon, and is never highlighted or dismissible, so only visibility varies.
 */
package app.checkin6

import com.obrolio.android.core.ui.util.ResText
import app.text.StringText
import com.obrolio.android.core.ui.util.Text

data class Phone(
    override val isVisible: Boolean,
    val title: StringText
) : BannerState() {

    override val contentDesc = ResText(2131951977)
    override val subtitle: Text?
        get() = null
    override val isHighlighted: Boolean
        get() = false
    override val iconResId: Int
        get() = 2131165462
    override val buttonText: Text
        get() = title
    override val isDismissible: Boolean
        get() = false
}
