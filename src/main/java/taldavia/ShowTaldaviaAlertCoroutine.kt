/*
 * Makes one opt-in attempt and turns its outcome into a message for the user. With no opt-in
 * state, or with the user already opted in, it returns at once. Otherwise it saves the user data
 * once. On success it stores OPTED_IN and emits a snackbar; on failure it emits a dialog whose
 * retry button starts the same attempt on the repository's scope.
 */
package taldavia

import app.dialog.AlertDialog
import app.dialog.Snackbar
import app.result2.Failure as OptInError
import app.result2.OptInResult
import app.result2.OptInSkipped
import app.result2.OptInSuccess
import com.obrolio.android.R
import com.obrolio.android.core.model.preferences.taldavia.TaldaviaUserData
import com.obrolio.android.core.ui.util.ResText
import kotlinx.coroutines.launch

internal class ShowTaldaviaAlertCoroutine(
        private val repository: TaldaviaRepository,
        private val userDataInput: TaldaviaUserData
) {
    /**
     * A null state means the sweepstakes is unavailable; the when has only an else branch, so
     * every other status, such as NEW, goes on to save.
     */
    suspend fun run(): OptInResult = when (repository.optInState.value?.takeIf {
        it.status != TaldaviaStatus.OPTED_IN
    } ?: return OptInSkipped) {

        else -> {
            /* First attempt to save the user's information to the API */
            val result = repository.dataLayer.cheetahDataLayer.saveUserData(userDataInput)
            when (result) {

                /* On success, update opt-in state and show a SnackBar with the confirmation message */
                OptInSuccess -> {
                    // Storing OPTED_IN here makes a later run return OptInSkipped and moves
                    // currentTaldavia to OPTED_IN.
                    repository.mutableOptInState.value = repository.updateOptInState(
                            TaldaviaStatus.OPTED_IN,
                            TaldaviaType.MARCH_MADNESS_2024
                    )
                    repository.systemMessagingService.messages.tryEmit(
                        Snackbar(
                            ResText(R.string.alert_success_modal_message)
                        )
                    )
                }

                /* On fail, present the user with retry and cancel buttons */
                is OptInError, OptInSkipped -> {
                    repository.systemMessagingService.messages.tryEmit(
                        AlertDialog(
                            message = ResText(R.string.alert_error_modal_message),
                            title = ResText(R.string.alert_error_modal_title),
                            onConfirm = {
                                repository.scope.launch {
                                    // The retry is not awaited; it runs this class again with the
                                    // same data and shows its own message.
                                    with(TaldaviaSetupCoroutine(repository, userDataInput)) { invoke() }
                                }
                            },
                            dismissButtonText = ResText(R.string.alert_modal_dismiss_button),
                            confirmButtonText = ResText(R.string.alert_modal_retry_button),
                            dialogId = "TALDAVIA_ALERT_DIALOG_ID"
                        )
                    )
                }
            }

            // The caller gets the save result unchanged, even after a dialog was shown.
            result
        }
    }
}
