/*
 * Holds the feedback contact form. Each action in handleAction replaces the private
 * FeedbackFormState2 with a copy, and the init block maps every such state through toFormState
 * onto the shared stateFlow. Submitting sets isLoading, runs submitFeedback through runAction and
 * feeds its return value back into handleAction, where the result clears loading and emits success
 * or failure events. Email is checked on focus loss, and phone numbers are checked through
 * InputValidator on every change.
 */
package app.checkin8

import app.analytics.firebase.AnalyticsService
import app.analytics.source.FragmentScreen
import app.core2.InputValidator
import app.data.DataLayer
import app.home.model.GiveFeedbackResult
import app.result.FailureResult
import app.result.Success
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateHolderBase
import app.support2.TaggedHolder
import com.obrolio.android.core.ui.util.ResText
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ContactInfoViewModel(
 scope: CoroutineScope,
 actionChannel: ActionChannel,
 stateFlow: MutableStateFlow<Any?>,
 eventChannel: EventChannel,
 taggedHolder: TaggedHolder,
 featureFlagManager: FeatureFlagManager,
 private val analytics: AnalyticsService,
 internal val dataLayer: DataLayer,
 private val inputValidator: InputValidator ) : StateHolderBase(scope, actionChannel, stateFlow, eventChannel, taggedHolder, featureFlagManager) {
    /**
     * Starts with every text empty, no errors, not loading and the phone flagged invalid; that
     * flag does not block submission while the phone text stays empty.
     */
    internal val mutableInternalState: MutableStateFlow<FeedbackFormState2> by taggedHolder.stateIn(FeedbackFormState2(currentFirstNameText = "", currentLastNameText = "", currentEmailText = "", currentPhoneNumberText = "", currentFeedbackText = "", emailError = null, feedbackError = null, phoneNumberError = null, isLoading = false, isPhoneNumberValid = false))



    /**
     * Action types not matched below leave the state untouched.
     */
    override fun handleAction(action: Any) {
        val state = mutableInternalState
        when (action) {
            is EmailInputTextChanged -> state.value = mutableInternalState.value.copy(currentEmailText = action.text, emailError = null)

            EmailFocusLost -> {
                val email = mutableInternalState.value.currentEmailText
                // Only a non-empty email that doesn't look like an address gets an error
                if (!Regex(".*@.*\\..+").matches(email) && mutableInternalState.value.currentEmailText.isNotEmpty()) {
                    state.value = mutableInternalState.value.copy(emailError = ResText(2131952004))
                }
            }
            FeedbackFormOpened -> analytics.logScreenView( FragmentScreen.FEEDBACK_FORM)
            is FeedbackInputTextChanged -> state.value = mutableInternalState.value.copy(currentFeedbackText = action.text, feedbackError = null)
            is FirstNameInputTextChanged -> state.value = mutableInternalState.value.copy(currentFirstNameText = action.text)
            // isLoading is set before sending so toFormState turns the button off; the value
            // submitFeedback returns is handled again as an action.
            DismissAction -> {
                state.value = mutableInternalState.value.copy(isLoading = true)
                runAction(this) { handleAction(submitFeedback()) }
            }
            is GiveFeedbackButtonResultReceived -> {
                // Loading ends for every outcome, before any event is emitted.
                state.value = mutableInternalState.value.copy(isLoading = false)
                when (val result = action.result) {
                    is Success -> {
                      // The success value is cast to GiveFeedbackResult. An invalid result emits
                      // the same FeedbackFailed event as a failure, and a valid one emits
                      // SubmitSucceeded before FeedbackSent.
                      if ((result.value as GiveFeedbackResult).isValid) {
                          emitEvent( SubmitSucceeded)
                          emitEvent( FeedbackSent)
                      } else {
                          emitEvent(  FeedbackFailed)
                      }
                    }
                    is FailureResult -> emitEvent( FeedbackFailed)
                }
            }
            is LastNameChanged -> state.value = mutableInternalState.value.copy(currentLastNameText = action.text)
            is PhoneNumberChanged -> {
                // Built with showError false while typing; isValid is still stored, so the button
                // state follows each keystroke.
                val inputField = inputValidator.buildPhoneField(action.text, showError = false)
 state.value = mutableInternalState.value.copy(currentPhoneNumberText = action.text, phoneNumberError = inputField.errorText, isPhoneNumberValid = inputField.isValid)
            }
            // Re-validates the current phone text with showError set to true, unlike
            // PhoneNumberChanged.
            ResetAction -> {
                // The text itself is kept; only the error and validity are recomputed, this time
                // with errors shown.
                val text = mutableInternalState.value.currentPhoneNumberText
                val inputField = inputValidator.buildPhoneField(text, showError = true)
 state.value = mutableInternalState.value.copy(currentPhoneNumberText = text, phoneNumberError = inputField.errorText, isPhoneNumberValid = inputField.isValid)

            }
        }
    }

    init {
 // Declared after mutableInternalState, so that property is already set when collection starts;
 // each new internal state is converted and emitted to stateFlow within scope.
 mutableInternalState.map { toFormState(it) }.onEach { stateFlow.emit(it) }.launchIn(scope)
    }

    /**
     * The form as shown: the button waits for feedback text, a valid e-mail and, when a phone
     * number is given, a valid one; it stays off while sending.
     */
    private fun toFormState(state: FeedbackFormState2): FeedbackFormState = with(state) {
        // The e-mail part only checks that emailError is null, so an empty e-mail passes. For
        // example, feedback "Hi" with phone "" is enabled, but phone "123" marked invalid keeps
        // the button off.
        FeedbackFormState(
            currentEmailText = currentEmailText,
            currentFeedbackText = currentFeedbackText,
            currentFirstNameText = currentFirstNameText,
            currentLastNameText = currentLastNameText,
            currentPhoneNumberText = currentPhoneNumberText,
            emailError = emailError,
            feedbackError = feedbackError,
            isGiveFeedbackButtonEnabled = currentFeedbackText.isNotBlank() && emailError == null &&
                (currentPhoneNumberText.isEmpty() || isPhoneNumberValid) && !isLoading,
            isLoading = isLoading,
            phoneNumberError = phoneNumberError,
        )
    }
}
