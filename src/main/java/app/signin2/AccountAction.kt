/*
 * Declares the actions the account screens send. Plain taps and dialog outcomes are singleton
 * objects, while taps or results that carry a value are data classes.
 */
package app.signin2

import app.home.model.ProfileResult
import app.result.Result

/**
 * Actions of the account screens: personal info (with delete account) and the settings hub's
 * diagnostic logs (SendLogsClicked, NetworkLogZipReceived).
 */
abstract class AccountAction {
    object AddressClicked : AccountAction()

    object BackClicked : AccountAction()

    object DeleteAccountClicked : AccountAction()

    /**
     * Primary button of the delete confirmation dialog, whose secondary button sends
     * DeleteAccountCancelled.
     */
    object DeleteAccountConfirmed : AccountAction()

    object DeleteAccountCancelled : AccountAction()

    /**
     * Secondary event of the dialogs that only inform: a failed delete or a field that is not
     * editable.
     */
    object DialogDismissed : AccountAction()

    /**
     * PersonalInfoMapping passes false for name and e-mail unless the sign-in method is null or
     * e-mail.
     */
    data class NameClicked(val value: String, val isEditable: Boolean) : AccountAction()

    data class EmailClicked(val value: String, val isEditable: Boolean) : AccountAction()

    data class PhoneNumberClicked(val value: String, val isEditable: Boolean) : AccountAction()

    data class DeleteAccountResultReceived(val result: Result<*>) : AccountAction()

    data class ProfileReceived(val profile: ProfileResult?) : AccountAction()

    object ScreenViewed : AccountAction()

    data class LinkClicked(val link: String) : AccountAction()

    /**
     * Primary button of the informing dialogs.
     */
    object OkClicked : AccountAction()
}
