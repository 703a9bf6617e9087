/*
 * Check-in UI state whose title is the constructor's subtitle text and whose subtitle is a fixed
 * string resource; label is outside the constructor, so equals ignores it.
 */
package app.checkin6

import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.ui.util.ResText

data class CheckedInSubtitle(
    val subtitle: Text,
) : CheckInUiState() {
    val label = ResText(2131951724)

    override fun title(): Text = subtitle
    override fun subtitle(): Text = label

    override fun toString(): String = "CheckedIn(subtitle=$subtitle)"
}
