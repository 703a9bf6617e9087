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
import app.ui2.CustomSnackbar
import app.ui2.MessageDialogArguments
import app.ui2.MessageDialogFragment
import com.obrolio.android.core.model.home.FeedbackFormCreator
import ime.ImeVisibilityManager
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import presentation.FeedbackFormAction
import presentation.FeedbackFormScreen
import app.checkin8.FeedbackFormState
import presentation.FeedbackFormStateEvents
import presentation.ProgressIndicators
import state.GiveFeedbackButtonState
import ui.requireRootViewGroup
import ui.showIn
import com.obrolio.android.core.ui.util.toText

@AndroidEntryPoint
public class FeedbackFormFragment :
    BaseViewFragment<FragmentFeedbackFormBinding, FeedbackFormState, FeedbackFormStateEvents, FeedbackFormAction>(
        ::ProgressIndicators,
    ) {

    @Inject lateinit var feedbackPresenter: FeedbackFormCreator

    @Inject lateinit var imeVisibilityManager: ImeVisibilityManager

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the screen title is announced again whenever the user returns to
        // this form.
        binding.root.announceForAccessibility(
            getString(R.string.feedback_entry_title),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        onScreenCreated(FeedbackFormScreen)

        // Collected in the view lifecycle scope, so the collection ends when the view and its
        // binding are destroyed.
        imeVisibilityManager.isImeVisible
            .onEach(::handleImeVisibilityChanges)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Routes the close button through the back dispatcher, so any registered back callbacks
        // handle it just like the system back gesture.
        binding.closeButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // All field edits, focus losses and taps are combined into one stream of actions,
        // collected only while the view exists.
        launchInViewScope(
            withViewLifecycle(
                merge(
                    binding.emailInput.textFieldChanges.map { FeedbackFormAction.EmailChanged(it.toString()) },
                    binding.emailInput.textFieldFocusLost.map { FeedbackFormAction.EmailFocusLost },
                    binding.feedbackInput.textFieldChanges.map { FeedbackFormAction.FeedbackChanged(it.toString()) },
                    binding.imageSelect.clicksFlow.map { FeedbackFormAction.ImageChooseTapped },
                    binding.firstNameInput.textFieldChanges.map { FeedbackFormAction.FirstNameChanged(it.toString()) },
                    binding.lastNameInput.textFieldChanges.map { FeedbackFormAction.LastNameChanged(it.toString()) },
                    binding.phoneInput.textFieldChanges.map { FeedbackFormAction.PhoneTextChanged(it.toString()) },
                    binding.phoneInput.textFieldFocusLost.map { FeedbackFormAction.PhoneFocusLost },
                    binding.sendFeedbackButton.clicksFlow.map { FeedbackFormAction.GiveFeedbackTapped },
                ),
            ).onEach(::sendAction),
        )
    }

    // Keeps the send button out of the way while the soft keyboard is shown.
    private fun handleImeVisibilityChanges(isImeVisible: Boolean) {
        binding.sendFeedbackContainer.isVisible = !isImeVisible
    }

    public override fun handleEvent(event: FeedbackFormStateEvents) {
        when (event) {
            FeedbackFormStateEvents.GiveFeedbackNavigation -> {
                navigationManager.navigate(GiveFeedbackDirection())
            }
            FeedbackFormStateEvents.NetworkFailure -> {
                val title = getString(R.string.feedback_failure_title)
                val message = getString(R.string.feedback_failure_message)
                val dialog = MessageDialogFragment()
                // Title and message travel to the dialog as Text inside the arguments bundle under
                // "key_arguments".
                dialog.arguments =
                    bundleOf("key_arguments" to MessageDialogArguments(title.toText(), message.toText()))
                dialog.showIn(this, "MessageDialogFragment")
            }
            FeedbackFormStateEvents.ShowInstructions -> {
                CustomSnackbar
                    .make(requireRootViewGroup(), R.string.instructions_snack_message)
                    .show()
            }
        }
    }

    override fun renderState(state: FeedbackFormState) {
        // While a submission is loading, every input and the close button are disabled, so the
        // form cannot change mid-request.
        binding.closeButton.isEnabled = !state.isLoading
        // Text fields are rewritten from state on each render, so the state is the source of their
        // contents.
        binding.feedbackInput.setText(state.feedbackText)
        binding.feedbackInput.isEnabled = !state.isLoading
        binding.feedbackInput.setError(state.feedbackError)
        binding.firstNameInput.setText(state.firstName)
        binding.firstNameInput.isEnabled = !state.isLoading
        binding.lastNameInput.setText(state.lastName)
        binding.lastNameInput.isEnabled = !state.isLoading
        binding.phoneInput.setText(state.phoneNumber)
        binding.phoneInput.isEnabled = !state.isLoading
        binding.phoneInput.setError(state.phoneNumberError)
        binding.emailInput.setText(state.emailText)
        binding.emailInput.isEnabled = !state.isLoading
        binding.emailInput.setError(state.emailError)
        // Enabled only when the state allows sending and nothing is loading. For example, a valid
        // form during a request still shows a disabled button.
        GiveFeedbackButtonState(
            isEnabled = state.isGiveFeedbackButtonEnabled && !state.isLoading,
            isLoading = state.isLoading,
        ).let { buttonState ->
            binding.imageSelect.bindState(buttonState)
            // The image picker and the send button share one state and always enable and disable
            // together.
            binding.sendFeedbackButton.bindState(buttonState)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentFeedbackFormBinding = FragmentFeedbackFormBinding.inflate(inflater, container, false)
}
