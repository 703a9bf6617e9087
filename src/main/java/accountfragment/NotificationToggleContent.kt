package accountfragment

import androidx.compose.runtime.Composer
import app.signin.CommSettingsAction
import toggle.ToggleRows

/**
 * The push notifications row's trailing switch, composed in the row: shows [checked], can be
 * switched while [enabled], and a switch runs [onToggle].
 */
class NotificationToggleContent(
    private val enabled: Boolean,
    private val checked: Boolean,
    private val onToggle: CommSettingsAction,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ToggleRows.ToggleRow(checked, enabled, { onToggle() }, null, composer, 0)
    }
}
