/*
 * Runs a sign-in sheet. It renders the current SignInOptionsState with a crossfade and turns taps
 * and back presses into dispatched events. When the state holds a signInRequest, it performs the
 * browser authentication itself. The outcome goes back to the view model as
 * SignInLinkResultFlowReceived or SignInResultReceived, which closes the loop from state to action
 * to state. Events from the view model either close the sheet or ask for a complete-profile form.
 * A separate collector on the authentication data layer turns completeProfileRequests into
 * navigation. Both collectors and the view model factory depend on inject(this) having run in
 * onAttach.
 */
package com.obrolio.android.account.ui.fragment

import accountfragment.closeScreen
import accountfragment.collectEvents
import accountfragment.inject
import accountfragment.transformerViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.auth.service.SignInRepository as AuthenticationServiceImpl
import app.signin.CompleteProfileAction2
import app.auth.service.AuthenticationService
import app.auth.action.SignInAction as AuthenticationMode
import app.ui.base.NavigatingComposeFragment
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.obrolio.android.core.ui.util.ResText
import dagger.hilt.android.AndroidEntryPoint
import dialog.AppAlertDialog
import javax.inject.Inject
import provider.AuthProviderDisplayState
import transformer.CheckInTransformer as SignInRepository
import app.signin2.SignInEvent
import app.signin2.CompleteProfileRequested
import app.signin2.ShowCompleteProfile
import provider.p
import resources.resolveText
import app.signin.SignInFragmentArgs
import screen.SignInOptionsState
import signin.SignInAlertDialogState
import state.SignInBackPressed
import state.SignInContinueClicked
import state.SignInDialogConfirmed
import app.signin2.SignInLinkResultFlowReceived
import state.SignInOptionsShown
import state.SignInProviderClicked
import app.signin2.SignInRequestState
import app.signin2.SignInResultReceived
import state.SignInScreenShown
import state.SignInState
import text.ResTextLabel
import text.TextActionButton
import text.withContentDescription
import typography.bodyStyle
import typography.linkStyle
import typography.titleStyle

@AndroidEntryPoint
class SignInFragment : NavigatingComposeFragment(transformerViewModel(
    { fragment -> (fragment as SignInFragment).signInRepository },
)) {

    // This service performs the browser sign-ins and is cast to AuthenticationServiceImpl to reach
    // its dataLayer.
    @Inject
    lateinit var authenticationService: AuthenticationService

    @Inject
    lateinit var signInRepository: SignInRepository

    // Supplies signUpFeature, whose accountSource and the feature itself are passed to the
    // complete-profile navigation.
    val args: SignInFragmentArgs by navArgs()

    @Composable
    override fun Content(state: Any?) = renderContent(state as SignInState)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(this)
    }

    // The view model's events: signed in (or onboarding follows), or cancelled, close the sheet;
    // a profile to complete goes back to it as the form's request.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two checks are independent, and an event matching neither is ignored.
        // ShowCompleteProfile is turned into CompleteProfileRequested with its signInStatus, so
        // the view model decides what follows.
        collectEvents(this) { event ->
            if (event == SignInEvent.Dismiss || event == SignInEvent.HaircutReminderOnboarding) closeScreen(this)
            if (event is ShowCompleteProfile) dispatch(CompleteProfileRequested(event.signInStatus))
        }
        // Finish Profile: the navigator asks for the complete-profile form, which opens over this sheet.
        viewLifecycleOwner.lifecycleScope.launch {
            (authenticationService as AuthenticationServiceImpl).dataLayer.completeProfileRequests.collect { status ->
                findNavController().navigate(CompleteProfileAction2(args.signUpFeature.accountSource, status, args.signUpFeature))
            }
        }
    }

    @Composable
    private fun renderContent(state: SignInState) {
        // Always enabled, so system back never pops this sheet directly. Back goes to the view
        // model as SignInBackPressed instead.
        BackHandler(enabled = true) {
            dispatch(SignInBackPressed)
        }
        LaunchedEffect(Unit) {
            // Fires once when this content enters composition.
            dispatch(SignInScreenShown)
        }
        // Keyed on the options id, so a new id dispatches again with the new options. Options that
        // change fields but keep the same id are not reported again.
        LaunchedEffect(state.signInOptions.id) {
            dispatch(SignInOptionsShown(state.signInOptions))
        }
        // A new non-null request starts signIn inside the effect's coroutine. If the request
        // changes or the content leaves composition, that coroutine is cancelled along with the
        // pending sign-in. A null request does nothing.
        LaunchedEffect(state.signInRequest) {
            state.signInRequest?.let { signIn(it) }
        }
        // The alert is shown only while dialogState is non-null.
        state.dialogState?.let { renderError(it) }
        // Crossfade animates between successive option states. The label only names the animation
        // for tooling.
        Crossfade(state.signInOptions, label = "signInScreenContent") { signInOptions ->
            renderSignInOptions(signInOptions) { dispatch(SignInContinueClicked) }
        }
    }

    @Composable
    private fun renderError(error: SignInAlertDialogState) {
        // The dismiss event is taken from the dialog state during composition, so each dialog
        // decides what dismissal dispatches.
        val dismissEvent = error.dismissEvent()
        AppAlertDialog(
            error,
            { dispatch(SignInDialogConfirmed(error)) },
            onDismiss = { dispatch(dismissEvent) },
        )
    }

    @Composable
    private fun renderProviders(providers: List<AuthProviderDisplayState>, onProviderClick: () -> Unit) {
        // One provider item is composed per entry, in list order, and an empty list composes none.
        // Every item shares the same onProviderClick, so SignInProviderClicked carries no
        // provider.
        for (provider in providers) {
            c_2.p(
                onProviderClick,
                provider,
                Modifier
                    .padding(bottom = 12.dp)
                    .fillMaxWidth(),
            )
        }
    }

    @Composable
    private fun renderSignInOptions(signInOptions: SignInOptionsState, onClick: () -> Unit) {
        // The horizontal padding of 24dp applies to the title, both buttons and the provider list
        // alike.
        Column(modifier = Modifier.padding(horizontal = 24.dp)) {
            // While loading, the title's content description switches to a separate resource text;
            // otherwise it reads the title itself.
            ResTextLabel(
                text = signInOptions.title,
                color = d_2.H().textPrimary,
                style = titleStyle,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .withContentDescription(
                        resolveText(if (signInOptions.isLoading) ResText(2131952531) else signInOptions.title),
                    ),
            )
            // The primary button is disabled while signInOptions.isLoading is true.
            TextActionButton(
                signInOptions.buttonText,
                onClick,
                bodyStyle,
                Modifier.padding(bottom = 40.dp),
                !signInOptions.isLoading,
            )
            renderProviders(signInOptions.providers) { dispatch(SignInProviderClicked) }
            // The secondary button appears only when its text is non-null. It reuses the primary
            // onClick, so it also dispatches SignInContinueClicked.
            signInOptions.secondaryButtonText?.let { secondaryButtonText ->
                TextActionButton(
                    secondaryButtonText,
                    onClick,
                    linkStyle,
                    Modifier.padding(start = 8.dp, top = 20.dp, end = 8.dp),
                    !signInOptions.isLoading,
                    textAlign = TextAlign.Center,
                )
            }
            // Keeps 20dp of space below the last control.
            Spacer(Modifier.height(20.dp))
        }
    }

    // Link-based sign-ins report a result flow; all others wait for the authentication result.
    private suspend fun signIn(result: SignInRequestState) {
        // isLinking is checked first and isSigningUp only after it. For example, isLinking false
        // and isSigningUp true calls signInWithBrowser with SIGN_UP and yields
        // SignInResultReceived.
        val event = if (result.isLinking) {
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when the effect runs.
            val resultFlow = authenticationService.signInFlow(requireActivity(), result.auth0AuthenticationType)
            SignInLinkResultFlowReceived(resultFlow, result.signInMethod)
        } else {
            // Only the authentication mode differs between sign-up and sign-in. The authentication
            // type and signInMethod pass through unchanged.
            val signInResult = if (result.isSigningUp) {
                authenticationService.signInWithBrowser(requireActivity(), result.auth0AuthenticationType, AuthenticationMode.SIGN_UP)
            } else {
                authenticationService.signInWithBrowser(requireActivity(), result.auth0AuthenticationType, AuthenticationMode.SIGN_IN)
            }
            SignInResultReceived(signInResult, result.signInMethod)
        }
        // This single dispatch covers both branches, and it is reached only when the awaited
        // sign-in call returns normally.
        dispatch(event)
    }
}
