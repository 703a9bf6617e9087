/*
 * Runs a sign-in screen. It shows SignInState in an inflated layout, turns user input into
 * SignInAction values for LegacySignInViewModel, and reacts to one-shot SignInViewEvent values by
 * navigating or showing dialogs. Input goes out as actions; the base class sends new states to
 * renderState and events to handleEvent. The view model is built in the lambda passed to the base
 * class, and that lambda reads the injected factory and the nav arguments. So injectDependencies
 * must have run before the lambda is evaluated, or the lateinit factory throws.
 */
package com.obrolio.android.account.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.activity.addCallback
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings

import accountbase.ActionBindingFragment as BaseFragment

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.account.R
import app.navigation.destinations.HomeRootDirections
import com.obrolio.android.core.ui.xml.view.InputFieldView

import databinding.FragmentLegacySignInBinding

import accountdi.AccountComponent
import accountdi.FragmentComponent

import app.ui2.MessageDialogFragment

import javax.inject.Inject

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

import navigation.LegacySignInFragmentArgs
import navigation.LegacySignInFragmentDirections

import signin.LegacySignInViewModel
import signin.SignInAction
import signin.SignInActor
import signin.SignInState
import signin.SignInViewEvent

import fragmentext.show

import views.applyInsets
import helpers.clicks

class LegacySignInFragment : BaseFragment<FragmentLegacySignInBinding, SignInState, SignInAction, SignInViewEvent>({
    /**
     * The check smart-casts the receiver so the lambda can reach this fragment's members, and it
     * throws IllegalStateException for any other receiver.
     */
    check(this is LegacySignInFragment)
    /**
     * Reading viewModelDelegate.value parses the fragment arguments, so the feature argument must
     * be present when the view model is first requested.
     */
    val actorFactory = viewModelActorFactoryFactory.create(viewModelDelegate.value.feature)
    val viewModelFactory = LegacySignInViewModel.Factory(actorFactory)
    /**
     * The factory is wrapped into a provider factory bound to this fragment, so the view model is
     * created through the actor factory rather than by reflection.
     */
    viewModels<LegacySignInViewModel> { viewModelFactory.toProviderFactory(this) }
}) {

    // Every interactive control is disabled while isLoading is true, so no new input can arrive
    // during a sign-in attempt.
    override fun renderState(state: SignInState) = binding.run {
        resetPasswordText.isEnabled = !state.isLoading
        resetPasswordButton.isEnabled = !state.isLoading
        dontHaveAnAccountText.isEnabled = !state.isLoading
        signUpButton.isEnabled = !state.isLoading

        // Form + error
        emailInput.text = state.email
        emailInput.isEnabled = !state.isLoading
        // A null emailError or passwordError is passed straight through, which leaves the field
        // without an error.
        emailInput.error = state.emailError

        passwordInput.isEnabled = !state.isLoading
        passwordInput.error = state.passwordError

        // Sign-in is allowed only when the form is valid and idle; for example, isValid true with
        // isLoading true still gives a disabled button.
        signInButton.isEnabled = state.isValid && !state.isLoading
        // While loading, the button text is null and signInProgress is made visible below, so the
        // button shows only the progress bar instead of its label.
        signInButton.text = state.isLoading.let { isLoading ->
            if (isLoading) {
                null
            } else {
                getString(R.string.account_sign_in)
            }
        }

        // isFavoriteForSignUpScreen is nullable; when it is null, both the header and the welcome
        // text stay hidden.
        signInHeader.isVisible = state.isFavoriteForSignUpScreen == true
        welcomeBackText.isVisible = state.isFavoriteForSignUpScreen == false
        signInProgress.isVisible = state.isLoading
    }

    // Inflates the layout without attaching it to the parent, then requires every listed child id
    // before building the binding.
    override fun bLayoutInflater(layoutInflater: LayoutInflater, parent: ViewGroup?): FragmentLegacySignInBinding {
        val view = layoutInflater.inflate(R.layout.fragment_legacy_sign_in, parent, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.closeButton
        run {
            val closeButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.dontHaveAnAccountText
            val dontHaveAnAccountText = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.emailInput
            val emailInput = ViewBindings.findChildViewById<InputFieldView>(view, id) ?: return@run
            id = R.id.passwordInput
            val passwordInput = ViewBindings.findChildViewById<InputFieldView>(view, id) ?: return@run
            id = R.id.resetPasswordButton
            val resetPasswordButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.resetPasswordFlow
            // Some lookups only verify that a view is present and do not keep it, because the
            // binding does not take these views.
            ViewBindings.findChildViewById<Flow>(view, id) ?: return@run
            id = R.id.resetPasswordText
            val resetPasswordText = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.signInButton
            val signInButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.signInHeader
            val signInHeader = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.signInHeaderAndTitle
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.signInHeaderBannerText
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.signInHeaderImage
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.signInProgress
            val signInProgress = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = R.id.signInScrollView
            ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
            id = R.id.signInToolbar
            ViewBindings.findChildViewById<AppBarLayout>(view, id) ?: return@run
            id = R.id.signUpButton
            val signUpButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.signUpFlow
            ViewBindings.findChildViewById<Flow>(view, id) ?: return@run
            id = R.id.welcomeBackText
            val welcomeBackText = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException.
            return FragmentLegacySignInBinding(
                view as CoordinatorLayout,
                closeButton,
                dontHaveAnAccountText,
                emailInput,
                passwordInput,
                resetPasswordButton,
                resetPasswordText,
                signInButton,
                signInHeader,
                signInProgress,
                signUpButton,
                welcomeBackText,
            )
        }
        // Once the run block has returned early, id still holds the id of the first missing child,
        // and the thrown message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    // The component is cast to AccountComponent; any other FragmentComponent throws
    // ClassCastException here.
    override fun injectDependencies(component: FragmentComponent) {
        (component as AccountComponent).inject(this)
    }

    // Filled by injectDependencies and read by the view model lambda, so it must be set before the
    // view model is first used.
    @Inject
    lateinit var viewModelActorFactoryFactory: SignInActor.FactoryFactory

    // The arguments are read lazily, on first access to value, not when the fragment is
    // constructed.
    private val viewModelDelegate = navArgs<LegacySignInFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Screen action is dispatched first, before any input stream is wired, so the view
        // model sees the screen before any user action.
        dispatchAction(SignInAction.Screen)

        with(binding) {
            this.root.applyInsets()
            closeButton.setOnClickListener { dispatchAction(SignInAction.ClickClose) }

            // The callback is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed and is not added twice on recreation.
            requireBackPressDispatcher().addCallback(viewLifecycleOwner) { dispatchAction(SignInAction.BackPressed) }

            // All input streams are merged into one action flow that is sent through sendAction.
            // Collection is tied to the lifecycle, so typing, focus loss and clicks stop being
            // delivered when the lifecycle ends.
            merge(
                closeButton.clicks().let { it.map { SignInAction.ClickClose } },
                emailInput.textFieldChanges.map { SignInAction.UpdateEmail(it) },
                emailInput.textFieldFocusLost.map { SignInAction.EmailFocusChanged },
                passwordInput.textFieldChanges.map { SignInAction.UpdatePassword(it) },
                passwordInput.textFieldFocusLost.map { SignInAction.PasswordFocusChanged },
                signInButton.clicks().map { SignInAction.ClickSignIn },
                resetPasswordButton.clicks().map { SignInAction.ClickResetPassword },
                signUpButton.clicks().map { SignInAction.ClickSignUp },
            ).mapToActions().onEach(::sendAction).collectInLifecycle()
        }

    }

    // Each event is handled once, by navigating or by showing a dialog; state changes are handled
    // by renderState instead.
    override fun handleEvent(event: SignInViewEvent) {
        when (event) {
            SignInViewEvent.SignedIn -> {
                // A successful sign-in leaves this flow by switching the main navigator to the
                // home root tab.
                requireMainNavigator().navigateToTab(
                    HomeRootDirections(),
                )
            }

            // Close is turned into BackPressed, so the close event and the system back press go
            // through the same view model path.
            SignInViewEvent.Close -> dispatchAction(SignInAction.BackPressed)

            SignInViewEvent.NavigateBack -> {
                // Fall back to the main navigation host when this graph has nothing left to pop
                if (!findNavController().popBackStack()) {
                    requireMainNavigator().navController.popBackStack()
                }
            }

            SignInViewEvent.AuthenticationFailure -> {
                val title = getString(R.string.sign_in_failure_title)
                // Each failure dialog uses the same tag and pairs a title string with a message
                // string from resources.
                MessageDialogFragment.newInstance(title, getString(R.string.sign_in_authentication_failure_message))
                    .show(this, "MessageDialogFragment")
            }

            SignInViewEvent.ResetPasswordInApp -> {
                // The action id comes from the app module's R, not the account module's, because
                // the reset-password action belongs to the app graph.
                findNavController().navigate(com.obrolio.android.R.id.resetPasswordAction, null, null, null)
            }

            SignInViewEvent.SaveFavoriteFailure -> {
                val title = getString(R.string.sign_in_save_favorite_failure_title)
                MessageDialogFragment.newInstance(title, getString(R.string.sign_in_save_favorite_failure_message))
                    .show(this, "MessageDialogFragment")
            }

            SignInViewEvent.SignInFailure -> {
                val title = getString(R.string.sign_in_failure_title)
                MessageDialogFragment.newInstance(title, getString(R.string.sign_in_failure_message))
                    .show(this, "MessageDialogFragment")
            }

            SignInViewEvent.SignUp -> {
                findNavController().apply {
                    // The current graph's start destination is changed to the create-account graph
                    // before navigating, and the feature argument is passed on unchanged.
                    graph.setStartDestination(com.obrolio.android.R.id.nav_graph_create_account)
                    navigate(
                        LegacySignInFragmentDirections.actionToCreateAccount(viewModelDelegate.value.feature),
                    )
                }
            }
        }
    }
}
