/*
 * A ProfileItem state holding an optional confirmation dialog and whether a retry is running;
 * equality and hashing cover both fields, so the same dialog with a different retry flag is a
 * different state.
 */
package app.ui.screen

import app.dialog.ConfirmationDialogBase

class ErrorState(alertDialogState: ConfirmationDialogBase?, isRetrying: Boolean) :
    ProfileItem() {
    override val alertDialogState: ConfirmationDialogBase?
    val isRetrying: Boolean

    init {
        this.alertDialogState = alertDialogState
        this.isRetrying = isRetrying
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ErrorState) return false
        val eDS = other as ErrorState
        return alertDialogState == eDS.alertDialogState && isRetrying== eDS.isRetrying
    }

    override fun hashCode(): Int {
        // A null dialog hashes as 0 and the flag is mixed in with multiplier 31; for example, a
        // null dialog with isRetrying true gives 31 * 0 + 1231.
        var result =  if(alertDialogState!=null) alertDialogState.hashCode() else 0
        result = 31 * result + isRetrying.hashCode()
        return result
    }

    override fun toString(): String {
        return "Error(alertDialogState=" + alertDialogState + ", isRetrying=" + isRetrying + ")"
    }
}
