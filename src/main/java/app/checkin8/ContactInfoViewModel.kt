package app.checkin8

import app.analytics.firebase.AnalyticsService
import app.analytics.source.FragmentScreen
import app.core2.InputValidator
import app.data.DataLayer
import app.home.state.UiStateFlow
import app.result.FailureResult
import app.result.Success
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateHolderBase
import app.support2.TaggedHolder
import com.obrolio.android.core.ui.util.ResText
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ContactInfoViewModel(
 scope: CoroutineScope,
 actionChannel: ActionChannel,
 stateFlow: UiStateFlow,
 eventChannel: EventChannel,
 taggedHolder: TaggedHolder,
 featureFlagManager: FeatureFlagManager,
 private val analytics: AnalyticsService,
 private val phoneFormatter: DataLayer,
 private val inputValidator: InputValidator ) : StateHolderBase<FormEvent, FormState, UiEvent?>(scope, actionChannel, stateFlow, eventChannel, taggedHolder, featureFlagManager) {
    /**
     * Form starts empty, not loading, with no errors, and the phone marked invalid until
     * validated.
     */
    private var mutableInternalState by stateIn<FeedbackFormState>(taggedHolder, FeedbackFormState(firstNameText = "", lastNameText = "", emailText = "", phoneNumberText = "", feedbackText = "", emailError = null, feedbackError = null, phoneNumberError = null, isLoading = false, phoneNumberIsValid = false))



    override fun handleAction(action: FormEvent) {
        val state = mutableInternalState
        when (action) {
            is EmailInputTextChanged -> state.value = mutableInternalState.value.copy(emailText = action.text, emailError = null)

            EmailFocusLost -> {
                val email = mutableInternalState.value.emailText
                // Only a non-empty email that doesn't look like an address gets an error
                if (!Regex(".*@.*\\..+").matches(email) && mutableInternalState.value.emailText.isNotEmpty()) {
                    state.value = mutableInternalState.value.copy(emailError = ResText(2131952004))
                }
            }
            FeedbackFormOpened -> analytics.logScreenView( FragmentScreen.FEEDBACK_FORM)
            is FeedbackInputTextChanged -> state.value = mutableInternalState.value.copy(feedbackText = action.text, feedbackError = null)
            is FirstNameInputTextChanged -> state.value = mutableInternalState.value.copy(firstNameText = action.text)
            // Loading is set before the submit runs; it is cleared only when
            // GiveFeedbackButtonResultReceived arrives.
            DismissAction -> {
                state.value = mutableInternalState.value.copy(isLoading = true)
                runAction(SubmitFeedbackSuspend(this))
            }
            is GiveFeedbackButtonResultReceived -> {
                state.value = mutableInternalState.value.copy(isLoading = false)
                when (val result = action.result) {
                    is Success -> {
                      // A successful call whose value is not valid is reported the same as a
                      // failure.
                      if (result.value.isValid) {
                          // Both events are emitted, in this order, on success.
                          emitEvent( SubmitSucceeded)
                          emitEvent( FeedbackSent)
                      } else {
                          emitEvent(  FeedbackFailed)
                      }
                    }
                    is FailureResult -> emitEvent( FeedbackFailed)
                }
            }
            is LastNameChanged -> state.value = mutableInternalState.value.copy(lastNameText = action.text)
            is PhoneNumberChanged -> {
                val inputField = inputValidator.buildPhoneField(action.text, preserveDataOnInput = false)
 state.value = mutableInternalState.value.copy(phoneNumberText = action.text, phoneNumberError = inputField.errorText, phoneNumberIsValid = inputField.isValid)
            }
            // Re-validates the current phone text with preserveDataOnInput set to true, unlike
            // PhoneNumberChanged.
            ResetAction -> {
                val text = mutableInternalState.value.phoneNumberText
                val inputField = inputValidator.buildPhoneField(text, preserveDataOnInput = true)
 state.value = mutableInternalState.value.copy(phoneNumberText = text, phoneNumberError = inputField.errorText, phoneNumberIsValid = inputField.isValid)

            }
        }
    }

    /**
     * Must follow the property declaration so the state holder exists; every later change is
     * mapped and pushed to stateFlow while scope lives.
     */
    init {
 mutableInternalState.map { toFormState(it) }.onEach { stateFlow.emit(it) }.launchIn(scope)
    }
}
