/*
 * Shows privacy settings in one of two layouts, chosen by the navigation argument
 * privacySettingsSource. ACCOUNT gives the account layout with back, opt-out and consent controls.
 * Any other source gives the standalone layout with close, continue, sale opt-out and consent
 * controls, filling the whole size. Each control dispatches a state event to the view model built
 * from CheckInTransformer. An alert dialog is shown while alertDialogState is set.
 */
package com.obrolio.android.account.ui.fragment

import accountfragment.closeScreen
import accountfragment.collectEvents
import accountfragment.inject
import accountfragment.transformerViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.navArgs
import app.ui.base.NavigatingComposeFragment
import transformer.CheckInTransformer
import com.obrolio.android.core.model.analytics.PrivacySettingsSource
import dagger.hilt.android.AndroidEntryPoint
import dialog.AppAlertDialog
import app.signin.state.ExitConfirmationPrompt
import javax.inject.Inject
import privacy.PrivacySettingsAccountScreen
import privacy.PrivacySettingsScreen
import app.signin.PrivacySettingsFragmentArgs
import state.PrivacySettingsBackClicked
import state.PrivacySettingsCloseClicked
import state.PrivacySettingsConsentChanged
import state.PrivacySettingsContentShown
import state.PrivacySettingsContinueClicked
import state.PrivacySettingsDialogConfirmed
import state.PrivacySettingsDialogDismissed
import state.PrivacySettingsOptOutChanged
import state.PrivacySettingsSaleOptOutChanged
import app.signin2.PrivacySettingsState
import app.signin2.ScreenViewed

@AndroidEntryPoint
class PrivacySettingsFragment : NavigatingComposeFragment(transformerViewModel(
    { fragment -> (fragment as PrivacySettingsFragment).checkInTransformer },
)) {

    // The navigation arguments are read lazily from the fragment arguments on first access, and
    // navArgs throws if the fragment was started without arguments.
    private val args: PrivacySettingsFragmentArgs by navArgs()

    @Inject
    lateinit var checkInTransformer: CheckInTransformer

    @Composable
    override fun Content(state: Any?) = renderContent(state as PrivacySettingsState)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dispatched on each view creation, so a view recreated from the back stack reports the
        // source again.
        dispatch(ScreenViewed(args.privacySettingsSource))
        // The store's one event leaves the screen.
        collectEvents(this) { closeScreen(this) }
    }

    @Composable
    private fun renderContent(state: PrivacySettingsState) {
        // Fires once when this content enters composition, not on each recomposition.
        LaunchedEffect(Unit) {
            dispatch(PrivacySettingsContentShown)
        }
        state.alertDialogState?.let { renderError(it) }
        // remember keeps one lambda instance across recompositions, and both layouts receive that
        // same consent callback.
        val onConsentChanged = remember {
            { enabled: Boolean -> dispatch(PrivacySettingsConsentChanged(enabled)) }
        }
        // The source comes from navigation arguments, so the branch picked stays the same for the
        // life of this fragment. For example, ACCOUNT always gives the account layout.
        if (args.privacySettingsSource == PrivacySettingsSource.ACCOUNT) {
            PrivacySettingsAccountScreen(
                { dispatch(PrivacySettingsBackClicked) },
                { enabled: Boolean -> dispatch(PrivacySettingsOptOutChanged(enabled)) },
                onConsentChanged,
                state,
            )
        } else {
            PrivacySettingsScreen(
                { dispatch(PrivacySettingsCloseClicked) },
                { dispatch(PrivacySettingsContinueClicked) },
                { enabled: Boolean -> dispatch(PrivacySettingsSaleOptOutChanged(enabled)) },
                onConsentChanged,
                state,
                Modifier.fillMaxSize(),
            )
        }
    }

    @Composable
    private fun renderError(error: ExitConfirmationPrompt) {
        // Both confirm and dismiss carry the prompt, so the view model can tell which exit
        // confirmation was answered either way.
        AppAlertDialog(
            error,
            { dispatch(PrivacySettingsDialogConfirmed(error)) },
            onDismiss = { dispatch(PrivacySettingsDialogDismissed(error)) },
        )
    }
}
