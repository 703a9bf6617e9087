package resetpassword

import accountbase.ScreenViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the password-reset screen: the e-mail must look like an address before it can be sent;
 * sending (or resending) shows the "check your inbox" view on success and an error otherwise.
 */
class RequestPasswordResetViewModel(
    private val interactor: RequestPasswordResetInteractor,
) : ViewModel(), ScreenViewModel<RequestPasswordResetState, RequestPasswordResetAction, RequestPasswordResetEvent> {

    private val mutableState = MutableStateFlow(RequestPasswordResetState.INITIAL)
    override val state: StateFlow<RequestPasswordResetState> = mutableState.asStateFlow()

    private val eventChannel = Channel<RequestPasswordResetEvent>(Channel.BUFFERED)
    override val events: Flow<RequestPasswordResetEvent> = eventChannel.receiveAsFlow()

    override fun sendAction(action: RequestPasswordResetAction) {
        when (action) {
            is RequestPasswordResetAction.InputChanged -> mutableState.update {
                it.copy(inputText = action.text, isSendEnabled = EMAIL_PATTERN.matches(action.text.trim()))
            }
            RequestPasswordResetAction.SendClick,
            RequestPasswordResetAction.ResendClick -> send()
            // From the "check your inbox" view, back returns to the form; from the form it leaves.
            RequestPasswordResetAction.BackClick -> if (mutableState.value.isSuccess) {
                mutableState.update { it.copy(isSuccess = false) }
            } else {
                eventChannel.trySend(RequestPasswordResetEvent.NavigateBack)
            }
            RequestPasswordResetAction.CloseClick -> eventChannel.trySend(RequestPasswordResetEvent.NavigateToHome)
        }
    }

    private fun send() {
        val current = mutableState.value
        if (current.isLoading || !current.isSendEnabled) return
        mutableState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val sent = interactor.requestReset(current.inputText)
            mutableState.update { it.copy(isLoading = false, isSuccess = it.isSuccess || sent) }
            if (!sent) {
                eventChannel.trySend(RequestPasswordResetEvent.ShowError)
            }
        }
    }

    /** Creates the view model with an interactor from the given factory. */
    class Factory(
        private val interactorFactory: RequestPasswordResetInteractor.Factory,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            RequestPasswordResetViewModel(interactorFactory.create()) as T
    }

    companion object {
        /** The same check the profile forms use for an e-mail address. */
        private val EMAIL_PATTERN = Regex(".*@.*\\..+")
    }
}
