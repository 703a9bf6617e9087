/*
 * Replays one settings-screen composable when its scope restarts. The kind picks the fragment
 * method, and the fragment and argument are cast to the types that method takes. A kind paired
 * with the wrong fragment or argument throws ClassCastException.
 */
package accountfragment

import androidx.compose.runtime.Composer
import app.signin.CommSettingsAction as CommSettingsToggleHandler
import app.signin2.CommSettingsState
import app.signin2.CompleteProfileState
import app.signin2.DisplaySettingsState
import app.signin2.LegalAndPrivacyState
import com.obrolio.android.account.ui.fragment.CommSettingsFragment
import com.obrolio.android.account.ui.fragment.CompleteProfileFragment
import com.obrolio.android.account.ui.fragment.DisplaySettingsFragment
import com.obrolio.android.account.ui.fragment.LegalAndPrivacyFragment
import app.dialog.ConfirmationDialogBase as ContentLambda
import runtime.ComposeUtils

/**
 * Restart lambda of the settings fragments' screens: replays the composable that the kind names with
 * the saved fragment and argument, as the fragments hand it to updateScope.
 */
class ComposeContent(
    private val changed: Int,
    private val kind: Int,
    private val fragment: Any,
    private val argument: Any?,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        // The restart flags come from the saved changed value with bit 0 set, not from the flags
        // passed in. For example, a saved changed of 6 becomes 7 before it goes to
        // ComposeUtils.updateChangedFlags.
        val restartFlags = ComposeUtils.updateChangedFlags(changed or 1)
        // Kinds 4 to 9 are matched directly. Any other kind, not only 10, falls to the legal and
        // privacy screen.
        when (kind) {
            4 -> (fragment as CommSettingsFragment).commSettingsScreen(argument as CommSettingsState, composer, restartFlags)
            5 -> (fragment as CommSettingsFragment).linkButton(argument as (Any?) -> Unit, composer, restartFlags)
            6 -> (fragment as CommSettingsFragment).settingLinkRow(argument as CommSettingsToggleHandler, composer, restartFlags)
            7 -> (fragment as CompleteProfileFragment).completeProfileScreen(argument as CompleteProfileState, composer, restartFlags)
            8 -> (fragment as CompleteProfileFragment).contentDialog(argument as ContentLambda, composer, restartFlags)
            9 -> (fragment as DisplaySettingsFragment).displaySettingsScreen(argument as DisplaySettingsState, composer, restartFlags)
            else -> (fragment as LegalAndPrivacyFragment).legalAndPrivacyScreen(argument as LegalAndPrivacyState, composer, restartFlags)
        }
    }
}
