/*
 * Renders one of two rows from the same checked, enabled, callback and modifier values: kind 0
 * draws a switch-label row, and any other kind draws an opt-in row.
 */
package app.checkin7

import app.address.CheckInComposeUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LinkAndPrivacyNoticeFunction2(
    val checked: Boolean,
    val enabled: Boolean,
    val onLinkClicked: () -> Unit,
    val onToggled: (Boolean) -> Unit,
    val modifier: Modifier,
    // Selects which row is recomposed.
    val kind: Int,
) {
    @Composable
    fun invoke() {
        when (kind) {
            0 -> CheckInComposeUtils.SwitchLabelRow(checked, enabled, onLinkClicked, onToggled, modifier)
            else -> CheckInComposeUtils.OptInRow(checked, enabled, onLinkClicked, onToggled, modifier)
        }
    }
}
