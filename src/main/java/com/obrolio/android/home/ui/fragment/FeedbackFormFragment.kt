/*
 * Runs a feedback form whose state lives in an ActorViewModel. Each input's text changes and focus
 * losses, and the two buttons' clicks, are mapped to UiEvent actions and passed to sendAction. The
 * state that comes back is drawn by renderState into the fields, their errors and both buttons.
 * One-off outcomes arrive in handleEvent, which navigates on success, shows a dialog on failure
 * and shows a snackbar on SubmitSucceeded. A separate soft-keyboard visibility flow, collected in
 * the view's lifecycle scope, shows or hides the send container.
 */
package com.obrolio.android.home.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseViewFragment
import com.obrolio.android.home.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentFeedbackFormBinding
import destination.GiveFeedbackDirection
import app.ui2.SnackbarFactory
import app.ui2.MessageDialogArguments
import app.ui2.MessageDialogFragment
import injection.FeedbackFormCreator
import ime.ImeVisibilityManager
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import app.checkin8.DismissAction
import app.checkin8.EmailFocusLost
import app.checkin8.EmailInputTextChanged
import app.checkin8.FeedbackFailed
import app.checkin8.FeedbackFormOpened
import app.checkin8.FeedbackInputTextChanged
import app.checkin8.FeedbackSent
import app.checkin8.FirstNameInputTextChanged
import app.checkin8.LastNameChanged
import app.checkin8.PhoneNumberChanged
import app.checkin8.ResetAction
import app.checkin8.SubmitSucceeded
import app.checkin8.UiEvent
import app.checkin8.FeedbackFormState
import app.home.model2.GiveFeedbackButtonViewBinding as GiveFeedbackButtonState
import app.text.extensions.toTextValue
import app.util2.requireRootViewGroup
import app.util2.showIn
import app.viewmodel.ActorViewModel
import viewmodels.ViewModelProducer

@AndroidEntryPoint
public class FeedbackFormFragment :
    BaseViewFragment<UiEvent, FeedbackFormState, ActorViewModel, FragmentFeedbackFormBinding>(
        ViewModelProducer(8),
    ) {

    @Inject lateinit var feedbackPresenter: FeedbackFormCreator

    @Inject lateinit var imeVisibilityManager: ImeVisibilityManager

    override fun onStart() {
        super.onStart()
        // This runs in onStart, so screen readers hear the form's title each time the fragment
        // becomes visible, including after returning to it.
        binding.root.announceForAccessibility(
            getString(R.string.feedback_entry_title),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This is sent from onViewCreated, so it goes out again whenever the view is rebuilt, for
        // example when the fragment comes back from the back stack.
        sendAction(FeedbackFormOpened)

        // This is collected in viewLifecycleOwner's scope, so it is cancelled when the view is
        // destroyed and never touches a binding that no longer exists.
        imeVisibilityManager.imeVisible
            .onEach(::handleImeVisibilityChanges)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Closing goes through the back-press dispatcher, so it behaves like the system back
        // button and any registered back callbacks run first.
        binding.closeButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // All nine sources are merged into one stream and sent in the order they arrive. Each text
        // emission is turned into a String before it is wrapped in its action. Both the
        // image-select click and the send click map to DismissAction, and losing focus on the
        // phone field maps to ResetAction.
        launchInViewScope(
            withViewLifecycle(
                merge(
                    binding.emailInput.textFieldChanges.map { EmailInputTextChanged(it.toString()) },
                    binding.emailInput.textFieldFocusLost.map { EmailFocusLost },
                    binding.feedbackInput.textFieldChanges.map { FeedbackInputTextChanged(it.toString()) },
                    binding.imageSelect.clicksFlow.map { DismissAction },
                    binding.firstNameInput.textFieldChanges.map { FirstNameInputTextChanged(it.toString()) },
                    binding.lastNameInput.textFieldChanges.map { LastNameChanged(it.toString()) },
                    binding.phoneInput.textFieldChanges.map { PhoneNumberChanged(it.toString()) },
                    binding.phoneInput.textFieldFocusLost.map { ResetAction },
                    binding.sendFeedbackButton.clicksFlow.map { DismissAction },
                ),
            ).onEach(::sendAction),
        )
    }

    // Keeps the send button out of the way while the soft keyboard is shown.
    private fun handleImeVisibilityChanges(isImeVisible: Boolean) {
        binding.sendFeedbackContainer.isVisible = !isImeVisible
    }

    /**
     * This is a when statement, so events other than the three listed here do nothing.
     */
    public override fun handleEvent(event: UiEvent) {
        when (event) {
            FeedbackSent -> {
                navigationManager.navigate(GiveFeedbackDirection())
            }
            FeedbackFailed -> {
                val title = getString(R.string.feedback_failure_title)
                val message = getString(R.string.feedback_failure_message)
                val dialog = MessageDialogFragment()
                // The title and message travel in the dialog's arguments under "key_arguments",
                // each wrapped as a text value.
                dialog.arguments =
                    bundleOf("key_arguments" to MessageDialogArguments(title.toTextValue(), message.toTextValue()))
                dialog.showIn(this, "MessageDialogFragment")
            }
            SubmitSucceeded -> {
                SnackbarFactory
                    .makeFromResource(requireRootViewGroup(), R.string.instructions_snack_message)
                    .show()
            }
        }
    }

    /**
     * Each call rewrites every field's text, enabled flag and error from the state. While
     * isLoading is true, the close button and all five inputs are disabled.
     */
    override fun renderState(state: FeedbackFormState) {
        binding.closeButton.isEnabled = !state.isLoading
        binding.feedbackInput.setText(state.currentFeedbackText)
        binding.feedbackInput.isEnabled = !state.isLoading
        binding.feedbackInput.setError(state.feedbackError)
        binding.firstNameInput.setText(state.currentFirstNameText)
        binding.firstNameInput.isEnabled = !state.isLoading
        binding.lastNameInput.setText(state.currentLastNameText)
        binding.lastNameInput.isEnabled = !state.isLoading
        binding.phoneInput.setText(state.currentPhoneNumberText)
        binding.phoneInput.isEnabled = !state.isLoading
        binding.phoneInput.setError(state.phoneNumberError)
        binding.emailInput.setText(state.currentEmailText)
        binding.emailInput.isEnabled = !state.isLoading
        binding.emailInput.setError(state.emailError)
        // Both buttons get the same state. For example, with isGiveFeedbackButtonEnabled true and
        // isLoading true, the state is (false, true): the buttons are disabled while loading. With
        // isLoading false, they follow isGiveFeedbackButtonEnabled.
        GiveFeedbackButtonState(
            state.isGiveFeedbackButtonEnabled && !state.isLoading,
            state.isLoading,
        ).let { buttonState ->
            binding.imageSelect.bindState(buttonState)
            binding.sendFeedbackButton.bindState(buttonState)
        }
    }

    /**
     * attachToParent is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentFeedbackFormBinding = FragmentFeedbackFormBinding.inflate(inflater, container, false)
}
