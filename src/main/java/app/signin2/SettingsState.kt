/*
 * Parcelable settings screen state that combines the optional haircut reminder and profile result
 * with flags for building the report zip and for showing the sign-out and send-logs dialogs.
 */
package app.signin2

import android.os.Parcelable
import app.home.model.ProfileResult
import com.obrolio.android.core.model.preferences.reminder.NextHaircutReminder
import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingsState(
    val haircutReminder: NextHaircutReminder?,
    val isBuildingReportZip: Boolean,
    val profileResult: ProfileResult?,
    val showSignOutConfirmationDialog: Boolean,
    val showSendLogsErrorDialog: Boolean,
) : Parcelable {
    /**
     * Lists all five fields in declaration order under the InternalState label.
     */
    override fun toString(): String =
        "InternalState(haircutReminder=$haircutReminder, isBuildingReportZip=$isBuildingReportZip, " +
            "profileResult=$profileResult, showSignOutConfirmationDialog=$showSignOutConfirmationDialog, " +
            "showSendLogsErrorDialog=$showSendLogsErrorDialog)"
}
