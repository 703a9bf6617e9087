package app.signin

import com.obrolio.android.account.ui.fragment.CommSettingsFragment
import viewmodel.CommSettingsViewModel

/**
 * Collects the events of the fragment's [CommSettingsViewModel] and hands each one to the fragment's handleEvent.
 */
public class CommSettingsCollector(
    private val fragment: CommSettingsFragment,
) : suspend (Wc.E_2) -> Unit {
    override suspend fun invoke(scope: Wc.E_2) {
        val events = (fragment.viewModel as CommSettingsViewModel).events
        // Every event goes to handleEvent; nothing is filtered here.
        with(fragment) { events.collectWithSuspend(fragment::handleEvent) }
    }
}
