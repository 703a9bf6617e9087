/*
 * A banner state that is never highlighted or dismissible and has fixed button-text and icon
 * resource ids. Its content description, visibility and subtitle come from the constructor.
 */
package app.checkin6

import com.obrolio.android.core.ui.util.ResText
import com.obrolio.android.core.ui.util.Text

data class ImportantInformation(
    override val contentDesc: Text,
    override val isVisible: Boolean,
    override val subtitle: Text?
) : BannerState() {

    override val isHighlighted: Boolean
        get() = false

    override val isDismissible: Boolean
        get() = false

    override val buttonText = ResText(2131951972)

    override val iconResId: Int
        get() = 2131165404
}
