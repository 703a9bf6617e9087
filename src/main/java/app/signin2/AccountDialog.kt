package app.signin2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The dialog the personal info screen shows.
 */
sealed class AccountDialog : Parcelable {
    @Parcelize
    object DeleteAccountConfirmation : AccountDialog()

    @Parcelize
    object DeleteAccountFailed : AccountDialog()

    /** Shown for a name that comes from the sign-in provider and can't be edited here. */
    @Parcelize
    object NameNotEditable : AccountDialog()

    @Parcelize
    object EmailNotEditable : AccountDialog()

    @Parcelize
    object PhoneNumberNotEditable : AccountDialog()
}
