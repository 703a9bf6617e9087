package app.ui.actions

import app.signin2.DisplaySettingsAction.Empty as ScaffoldMode
import app.ui.base.NavigatingComposeFragment
import com.obrolio.android.account.ui.fragment.DisplaySettingsFragment
import com.obrolio.android.app.ui.fragment.MetadataFragment

/** A settings screen's top-bar back click; [kind] names the screen (kinds as the merged action runner numbered them). */
class ScreenBackAction(
    val kind: Int,
    val target: Any?,
) : () -> Unit {
    override fun invoke() = when (kind) {
        2 -> {
            NavigatingComposeFragment.sendEventInViewScope(
                target as DisplaySettingsFragment,
                ScaffoldMode,
            )
            Unit
        }
        else -> {
            (target as MetadataFragment).navigator().back()
            Unit
        }
    }
}
