/*
 * Shows a migration-failure screen inside a MessageBanner, with an illustration, a title, body
 * text and two action buttons. Every user action is dispatched as a state event to the view model
 * that transformerViewModel builds from the injected CheckInTransformer. The returned
 * MigrationFailedState drives what is shown: isLoading hides the banner and disables both buttons,
 * dialogState shows an alert, and launchSignIn causes a MigrationFailedSignInLaunched dispatch.
 * Injection in onAttach has to finish before the view model factory or onStart can use the
 * injected fields.
 */
package com.obrolio.android.account.ui.fragment

import accountfragment.closeScreen
import accountfragment.collectEvents
import accountfragment.inject
import accountfragment.j
import accountfragment.r
import accountfragment.tint
import accountfragment.transformerViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.signin.MigrationFailedContinuation
import kotlinx.coroutines.launch
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.auth.service.AuthenticationService
import app.messagebanner.MessageBanner
import app.ui.base.NavigatingComposeFragment
import transformer.CheckInTransformer
import com.bumptech.glide.d_2
import com.obrolio.android.core.ui.util.ResText
import dagger.hilt.android.AndroidEntryPoint
import dialog.AppAlertDialog
import dialogstate.MigrationFailedAlertDialogState
import javax.inject.Inject
import state.MigrationFailedActionsShown
import state.MigrationFailedCloseClicked
import state.MigrationFailedDialogConfirmed
import state.MigrationFailedDialogDismissed
import state.MigrationFailedPrimaryClicked
import state.MigrationFailedSecondaryClicked
import state.MigrationFailedSignInLaunched
import state.MigrationFailedStarted
import app.signin2.MigrationFailedState
import text.ResourceText
import typography.bodyStyle
import typography.titleStyle

@AndroidEntryPoint
class MigrationFailedFragment : NavigatingComposeFragment(transformerViewModel(
    { fragment -> (fragment as MigrationFailedFragment).checkInTransformer },
)) {

    companion object {
        /**
         * This padding is horizontal only and is shared by both buttons and the message column, so
         * their side margins stay aligned at 16dp.
         */
        private val contentPadding = PaddingValues(horizontal = 16.dp)
    }

    // Set by inject(this) in onAttach and read through the view model factory lambda.
    @Inject
    lateinit var checkInTransformer: CheckInTransformer

    @Inject
    lateinit var authenticationService: AuthenticationService

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, not once per fragment, so a return from the background
        // dispatches MigrationFailedStarted again.
        dispatch(MigrationFailedStarted)
    }

    @Composable
    override fun Content(state: Any?) = renderContent(state as MigrationFailedState)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This comes after super.onAttach, and from here on the lateinit fields can be read.
        inject(this)
    }

    // The browser sign-in the state asks for runs while the view lives; closing leaves the sheet.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The coroutine is tied to viewLifecycleOwner, so it is cancelled when the view is
        // destroyed, and a view recreated from the back stack launches a fresh continuation.
        viewLifecycleOwner.lifecycleScope.launch { MigrationFailedContinuation(this@MigrationFailedFragment).execute() }
        collectEvents(this) { event -> if (event == MigrationFailedCloseClicked) closeScreen(this) }
    }

    @Composable
    private fun renderContent(state: MigrationFailedState) {
        // The effect is keyed on the flag, so it restarts only when launchSignIn changes value. A
        // change from false to true dispatches once, and recompositions that keep it true dispatch
        // nothing more.
        LaunchedEffect(state.launchSignIn) {
            if (state.launchSignIn) {
                dispatch(MigrationFailedSignInLaunched)
            }
        }
        // The dialog is composed only while dialogState is non-null, so clearing it in state
        // removes the dialog.
        state.dialogState?.let { renderError(it) }
        // Dismissing only dispatches MigrationFailedCloseClicked. The screen actually closes when
        // that same object comes back through collectEvents in onViewCreated.
        MessageBanner(
            onDismiss = { dispatch(MigrationFailedCloseClicked) },
            isVisible = !state.isLoading,
            actions = { renderRetryButton(state.isLoading) },
            message = { renderLayout() },
        )
    }

    @Composable
    private fun renderError(error: MigrationFailedAlertDialogState) {
        // Confirming passes the dialog state itself, so the handler knows which dialog was
        // confirmed. Dismissal carries no payload.
        AppAlertDialog(
            error,
            { dispatch(MigrationFailedDialogConfirmed(error)) },
            onDismiss = { dispatch(MigrationFailedDialogDismissed) },
        )
    }

    @Composable
    private fun renderRetryButton(isLoading: Boolean) {
        // Keyed on Unit, so it fires once each time this actions slot enters composition and not
        // on recomposition.
        LaunchedEffect(Unit) {
            dispatch(MigrationFailedActionsShown)
        }
        val text = ResText(2131952155)
        // The primary action gets the loading flag twice: it is disabled while loading and is also
        // told it is loading.
        d_2.j(
            text,
            { dispatch(MigrationFailedPrimaryClicked) },
            Modifier
                .fillMaxWidth()
                .padding(contentPadding),
            enabled = !isLoading,
            isLoading = isLoading,
        )
        // The secondary action shares the horizontal padding, adds 2dp above and 10dp below, and
        // has a 48dp minimum height. It is also disabled while loading.
        d_2.r(
            { dispatch(MigrationFailedSecondaryClicked) },
            Modifier
                .padding(contentPadding)
                .padding(top = 2.dp, bottom = 10.dp),
            minHeight = 48.dp,
            enabled = !isLoading,
        ) {
            ResourceText(2131952157)
        }
    }

    @Composable
    private fun renderLayout(modifier: Modifier = Modifier) {
        // The content is centred both ways, with 32dp kept free below the last text line.
        Column(
            modifier = modifier
                .padding(contentPadding)
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(2131165454),
                contentDescription = null,
                modifier = Modifier.padding(bottom = 32.dp),
                colorFilter = ColorFilter.tint(d_2.H().iconTint),
            )
            // The title comes before the body text, and both are centred to match the centred
            // column.
            ResourceText(
                2131952156,
                color = d_2.H().textPrimary,
                style = titleStyle,
                modifier = Modifier.padding(bottom = 8.dp),
                textAlign = TextAlign.Center,
            )
            ResourceText(
                2131952154,
                color = d_2.H().textSecondary,
                style = bodyStyle,
                textAlign = TextAlign.Center,
            )
        }
    }
}
