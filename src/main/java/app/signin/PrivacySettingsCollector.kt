package app.signin

import com.obrolio.android.account.ui.fragment.PrivacySettingsFragment
import viewmodel.PrivacySettingsViewModel

/**
 * Collects the events of the fragment's [PrivacySettingsViewModel] and hands each one to a [PrivacySettingsClickHandler].
 */
public class PrivacySettingsCollector(
    private val fragment: PrivacySettingsFragment,
) : suspend (Wc.E_2) -> Unit {
    override suspend fun invoke(scope: Wc.E_2) {
        val events = (fragment.viewModel as PrivacySettingsViewModel).events
        // Id 3 reaches the else branch of the handler, so every collected event must be a
        // SignInEvent.
        fragment.collectWithSuspend(events, PrivacySettingsClickHandler(fragment, 3))
    }
}
