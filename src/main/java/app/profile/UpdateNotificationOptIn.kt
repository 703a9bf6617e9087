/*
 * Saves a single push-notification preference to the profile and reports the outcome through
 * lookupState and a retry dialog. After a successful save, the PUSH_NOTIFICATIONS value is read
 * back from the response and, when present, handed to notificationsDataLayer. When that value is
 * missing or the save fails, lookupState gets a Failure and an alert dialog is emitted. The
 * dialog's confirm action launches syncNotifications in coroutineScope with the same value.
 */
package app.profile

import app.home.model.NotificationCategory
import app.home.model.Preference
import app.dialog.AlertDialog
import app.result.FailureResult
import app.result.Success
import app.result3.Failure
import app.result3.OptInSuccess
import userprofile.Preferences
import com.obrolio.android.R
import com.obrolio.android.core.ui.util.ResText
import kotlinx.coroutines.launch

internal suspend fun UserProfileRepository.updateNotificationOptIn(enable: Boolean) {
    val preferencesToUpdate = Preferences(
        preferences = listOf(
            Preference(
                type = NotificationCategory.PUSH_NOTIFICATIONS,
                value = enable
            )
        )
    )

    when (val result = saveProfile(preferencesToUpdate)) {
        is Success -> {
            // This takes the first PUSH_NOTIFICATIONS entry in the returned preferences. A null
            // here means the response had no such entry.
            val currentOptInValue = result.value.preferences.firstOrNull {
                it.type == NotificationCategory.PUSH_NOTIFICATIONS
            }?.value

            if (currentOptInValue != null) {
                // The data layer receives the value taken from the response, while lookupState
                // below records the requested enable value.
                notificationsDataLayer.setUserNotificationsEnabled(enabled = currentOptInValue)

                lookupState.value = OptInSuccess(enable)
            } else {
                lookupState.value =
                    Failure(IllegalStateException("Failed to verify that Great Clips back end has the updated user notifications opt in value."))

                // This dialog is the same as the one in the failure branch, so both outcomes offer
                // the same retry.
                systemMessagingService.messages.tryEmit(
                    AlertDialog(
                        message = ResText(R.string.generic_error_lbl),
                        title = ResText(R.string.accdash_comm_setting_update_failure_msg),
                        onConfirm = { retryOptInUpdate(enable) },
                        confirmButtonText = ResText(R.string.retry_lbl),
                        dialogId = "COMM_SETTING_UPDATE_FAILURE_DIALOG_ID"
                    )
                )
            }
        }
        is FailureResult -> {
            lookupState.value = Failure(result.throwable)

            systemMessagingService.messages.tryEmit(
                AlertDialog(
                    message = ResText(R.string.generic_error_lbl),
                    title = ResText(R.string.accdash_comm_setting_update_failure_msg),
                    onConfirm = { retryOptInUpdate(enable) },
                    confirmButtonText = ResText(R.string.retry_lbl),
                    dialogId = "COMM_SETTING_UPDATE_FAILURE_DIALOG_ID"
                )
            )
        }
    }
}

/**
 * Starts the opt-in update again with the value that failed.
 */
private fun UserProfileRepository.retryOptInUpdate(enable: Boolean) {
    coroutineScope.launch { syncNotifications(enable) }
}
