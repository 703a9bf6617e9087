/*
 * Builds the screen where a user asks for a password-reset message and wires it to a view model
 * through a base fragment that takes a binding, state, action, event and view-model type. The
 * dependency injection step must run before the view model is created, because the view-model
 * factory lambda given to the base class reads the injected factory. Once the view exists, button
 * clicks and input text changes are merged into one action stream and sent to the view model. Each
 * new state is then drawn by toggling loading and success views, and one-off events either
 * navigate or show an error dialog.
 */
package com.obrolio.android.account.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import base.BaseBindingFragment
import androidx.viewbinding.ViewBindings as ViewLookup
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.account.R
import com.obrolio.android.core.ui.xml.view.InputFieldView
import databinding.RequestPasswordResetBinding
import accountdi.AppComponent
import accountdi.RequestPasswordResetComponent
import app.ui2.MessageDialogFragment as MessageDialog
import views.applyInsets
import extensions.clicks
import extensions.mapClicks
import java.util.Objects
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import resetpassword.RequestPasswordResetAction
import resetpassword.RequestPasswordResetEvent
import resetpassword.RequestPasswordResetInteractor
import resetpassword.RequestPasswordResetState
import resetpassword.RequestPasswordResetViewModel
import transition.TargetedTransition
import kotlinx.coroutines.flow.merge
import fragmentext.showDialog
import viewmodel.factoryViewModels

internal class RequestPasswordResetFragment :
    BaseBindingFragment<RequestPasswordResetBinding, RequestPasswordResetState, RequestPasswordResetAction, RequestPasswordResetEvent, RequestPasswordResetViewModel>(
        {
            /**
             * The lambda runs with the fragment as its receiver, and this check throws
             * IllegalStateException if any other receiver type is passed.
             */
            check(this is RequestPasswordResetFragment)
            /**
             * Reading viewModelFactory before injectDependencies has assigned it throws
             * UninitializedPropertyAccessException.
             */
            factoryViewModels<RequestPasswordResetViewModel>(this.viewModelFactory)
        },
    ) {

    // Assigned only in injectDependencies, which builds it from the component's auth repository
    // and session store.
    lateinit var viewModelFactory: RequestPasswordResetViewModel.Factory

    // Inflates the layout without attaching it and checks fifteen required children by ID, but
    // only ten of them go into the binding. The rest are looked up purely to confirm they exist.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RequestPasswordResetBinding {
        val view = inflater.inflate(R.layout.fragment_request_password_reset, container, false)
        // Required children are looked up in order; the first missing one is reported by its ID.
        var missingId = R.id.backButton
        // Any failed lookup exits this block through return@run, and control falls through to the
        // throw below. For example, if closeButton is absent, missingId already holds
        // R.id.closeButton, so the message names that view.
        run {
            val backButton = ViewLookup.findChildViewById<ImageView>(view, R.id.backButton) ?: return@run
            missingId = R.id.checkInboxImage
            ViewLookup.findChildViewById<ImageView>(view, R.id.checkInboxImage) ?: return@run
            missingId = R.id.checkYourInboxText
            ViewLookup.findChildViewById<MaterialTextView>(view, R.id.checkYourInboxText) ?: return@run
            missingId = R.id.closeButton
            val closeButton = ViewLookup.findChildViewById<ImageView>(view, R.id.closeButton) ?: return@run
            missingId = R.id.requestPasswordResetScrollView
            ViewLookup.findChildViewById<NestedScrollView>(view, R.id.requestPasswordResetScrollView) ?: return@run
            missingId = R.id.requestPasswordResetSuccessView
            val successView =
                ViewLookup.findChildViewById<ConstraintLayout>(view, R.id.requestPasswordResetSuccessView) ?: return@run
            missingId = R.id.requestPasswordResetView
            val resetView =
                ViewLookup.findChildViewById<ConstraintLayout>(view, R.id.requestPasswordResetView) ?: return@run
            missingId = R.id.resetPasswordInputText
            val inputText =
                ViewLookup.findChildViewById<InputFieldView>(view, R.id.resetPasswordInputText) ?: return@run
            missingId = R.id.resetPasswordMessage
            ViewLookup.findChildViewById<MaterialTextView>(view, R.id.resetPasswordMessage) ?: return@run
            missingId = R.id.resetPasswordProgressBar
            val progressBar =
                ViewLookup.findChildViewById<ProgressBar>(view, R.id.resetPasswordProgressBar) ?: return@run
            missingId = R.id.resetPasswordSendButton
            val sendButton =
                ViewLookup.findChildViewById<MaterialButton>(view, R.id.resetPasswordSendButton) ?: return@run
            missingId = R.id.resetPasswordSuccessMessage
            ViewLookup.findChildViewById<MaterialTextView>(view, R.id.resetPasswordSuccessMessage) ?: return@run
            missingId = R.id.resetPasswordSuccessProgressBar
            val successProgressBar =
                ViewLookup.findChildViewById<ProgressBar>(view, R.id.resetPasswordSuccessProgressBar) ?: return@run
            missingId = R.id.resetPasswordSuccessResendButton
            val resendButton =
                ViewLookup.findChildViewById<MaterialButton>(view, R.id.resetPasswordSuccessResendButton) ?: return@run
            missingId = R.id.resetPasswordText
            ViewLookup.findChildViewById<MaterialTextView>(view, R.id.resetPasswordText) ?: return@run
            missingId = R.id.resetPasswordToolbar
            ViewLookup.findChildViewById<AppBarLayout>(view, R.id.resetPasswordToolbar) ?: return@run
            // The cast requires the inflated root to be a CoordinatorLayout; any other root type
            // throws ClassCastException here rather than being reported as a missing view.
            return RequestPasswordResetBinding(
                view as CoordinatorLayout,
                backButton,
                closeButton,
                successView,
                resetView,
                inputText,
                progressBar,
                sendButton,
                successProgressBar,
                resendButton,
            )
        }
        // Reached only when a lookup returned null, so missingId is always the ID of the first
        // child that could not be found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // The component must actually be a RequestPasswordResetComponent, or the cast throws
    // ClassCastException. Every component getter is wrapped so that a null result fails
    // immediately with the same message.
    override fun injectDependencies(component: AppComponent) {
        val resetComponent = component as RequestPasswordResetComponent
        // sessionStore and appConfig are not declared in this class, so these assignments fill
        // properties inherited from the base fragment.
        sessionStore = Objects.requireNonNull(
            resetComponent.appUserComponent.sessionStore(),
            "Cannot return null from a non-@Nullable component method",
        )
        appConfig = Objects.requireNonNull(
            resetComponent.appConfig.appConfig(),
            "Cannot return null from a non-@Nullable component method",
        )

        val authRepository = Objects.requireNonNull(
            resetComponent.appUserComponent.authRepository(),
            "Cannot return null from a non-@Nullable component method",
        )
        // The session store is requested from the component a second time for the interactor
        // factory, rather than reusing the value assigned above.
        val deps = RequestPasswordResetInteractor.Factory(
            authRepository,
            Objects.requireNonNull(
                resetComponent.appUserComponent.sessionStore(),
                "Cannot return null from a non-@Nullable component method",
            ),
        )
        viewModelFactory = RequestPasswordResetViewModel.Factory(deps)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = binding.root
        root.applyInsets()

        // All five sources feed a single flow. The merged actions pass through prepareActions,
        // then each one is forwarded to sendAction, and launchFlow collects the result.
        launchFlow(
            prepareActions(
                merge(
                    binding.backButton.clicks().mapClicks {
                        RequestPasswordResetAction.BackClick
                    },
                    binding.closeButton.clicks().mapClicks {
                        RequestPasswordResetAction.CloseClick
                    },
                    binding.resetPasswordSendButton.clicks().mapClicks {
                        RequestPasswordResetAction.SendClick
                    },
                    binding.resetPasswordInputText.textFieldChanges.map {
                        RequestPasswordResetAction.InputChanged(it)
                    },
                    binding.resetPasswordSuccessResendButton.clicks().mapClicks {
                        RequestPasswordResetAction.ResendClick
                    },
                ),
            ).onEach(::sendAction),
        )
    }

    // Draws the whole screen from a single state on every call, so every view property listed here
    // is set each time rather than only when it changes.
    override fun renderState(state: RequestPasswordResetState) {
        with(binding) {
            resetPasswordProgressBar.isVisible = state.isLoading
            // While loading, the button text is cleared so the progress bar shown above takes its
            // place.
            resetPasswordSendButton.text = if (state.isLoading) null else getString(R.string.request_password_reset_send)
            resetPasswordInputText.isEnabled = !state.isLoading
            // Both conditions must hold. With isLoading false and isSendEnabled false the label
            // shows but the button stays disabled, and with isLoading true it is disabled whatever
            // isSendEnabled says.
            resetPasswordSendButton.isEnabled = !state.isLoading && state.isSendEnabled
            resetPasswordInputText.text = state.inputText

            // These two visibilities are always opposite, so exactly one of the form and the
            // success view is shown.
            requestPasswordResetSuccessView.isVisible = state.isSuccess
            requestPasswordResetView.isVisible = !state.isSuccess
            resetPasswordSuccessResendButton.isEnabled = !state.isLoading
            resetPasswordSuccessResendButton.text = if (state.isLoading) null else getString(R.string.request_password_reset_resend)
            resetPasswordSuccessProgressBar.isVisible = state.isLoading

            // The transition is limited to the two container views added as targets, and the root
            // passed here is the scene root.
            TransitionManager.beginDelayedTransition(
                root,
                TargetedTransition().apply {
                    addTarget(binding.requestPasswordResetSuccessView)
                    addTarget(binding.requestPasswordResetView)
                },
            )
        }
    }

    // Each event is handled once as it arrives and is not part of the rendered state.
    override fun handleEvent(event: RequestPasswordResetEvent) {
        when (event) {
            RequestPasswordResetEvent.NavigateBack -> {
                // Pops this destination off the navigation back stack, returning to whatever
                // screen opened it.
                findNavController().navigateUp()
            }
            RequestPasswordResetEvent.NavigateToHome -> {
                // navigator is not declared in this class, so it comes from the base fragment.
                navigator.home().open()
            }
            RequestPasswordResetEvent.ShowError -> {
                // The dialog title and message come from fixed string resources, so every error
                // shows the same text. The tag "MessageDialogFragment" identifies the dialog in
                // the fragment manager.
                showDialog(
                    MessageDialog.newInstance(
                        title = getString(R.string.request_password_reset_error_title),
                        message = getString(R.string.request_password_reset_error_message),
                    ),
                    this,
                    "MessageDialogFragment",
                )
            }
        }
    }
}
