package app.signin2

import app.dialog.ConfirmationDialogBase
import app.home.model.ProfileResult
import app.salon.distance.SalonFormatter
import com.obrolio.android.R
import com.obrolio.android.core.model.signin.SignInMethod
import com.obrolio.android.core.model.webservices.result.SalonAddress
import com.obrolio.android.core.ui.util.ResText
import com.obrolio.android.core.ui.util.Text
import kotlinx.coroutines.flow.Flow

/** What the personal info screen reads the signed-in profile from. */
typealias ProfileContract = app.data.contract.AccountDataLayer

fun ProfileContract.currentProfile(): ProfileResult? = profile

fun ProfileContract.profileFlow(): Flow<ProfileResult?> = profileFlow

/** A personal info row: its label, its value and the action a tap sends. */
data class PersonalInfoItem(val label: ResText, val value: String, val action: AccountAction)

/** The personal info screen's dialog: its texts and the actions its buttons send. */
data class PersonalInfoDialogState(
    override val title: Text?,
    override val message: Text?,
    override val primaryText: Text?,
    override val secondaryText: Text?,
    override val primaryEvent: Any?,
    override val secondaryEvent: Any?,
) : ConfirmationDialogBase(0)

/**
 * The screen's state: the profile's rows (name and e-mail editable for an e-mail account, whose
 * sign-in they belong to; phone always; the address on its own screen) and the dialog.
 */
fun AccountInternalState.toAccountState(): PersonalInfoState {
    val ownAccount = signInMethod == null || signInMethod == SignInMethod.EMAIL
    val items = profile?.let { p ->
        val name = listOf(p.firstName, p.lastName).filter { it.isNotBlank() }.joinToString(" ")
        listOf(
            PersonalInfoItem(ResText(R.string.global_first_name), name, AccountAction.NameClicked(name, ownAccount)),
            PersonalInfoItem(ResText(R.string.personal_info_email), p.emailAddress, AccountAction.EmailClicked(p.emailAddress, ownAccount)),
            PersonalInfoItem(ResText(R.string.global_phone_number), p.phoneNumber.orEmpty(), AccountAction.PhoneNumberClicked(p.phoneNumber.orEmpty(), true)),
            PersonalInfoItem(ResText(R.string.personal_info_address), SalonFormatter.formatAddress(
                p.address?.run { SalonAddress(lineOne, lineTwo, city, "", postalCode, stateOrProvince) }, false,
            ).orEmpty(), AccountAction.AddressClicked),
        )
    }.orEmpty()
    return PersonalInfoState(dialog?.let { dialogOf(it) }, isLoading, items)
}

private fun dialogOf(dialog: AccountDialog): PersonalInfoDialogState {
    val ok = ResText(R.string.ok)
    val notEditable = PersonalInfoDialogState(
        ResText(R.string.personal_info_not_editable_title), ResText(R.string.personal_info_not_editable_message), ok, null,
        AccountAction.OkClicked, AccountAction.DialogDismissed,
    )
    return when (dialog) {
        AccountDialog.DeleteAccountConfirmation -> PersonalInfoDialogState(
            ResText(R.string.personal_info_delete_title), ResText(R.string.personal_info_delete_message),
            ResText(R.string.personal_info_delete_primary), ResText(R.string.sign_in_failure_dialog_secondary),
            AccountAction.DeleteAccountConfirmed, AccountAction.DeleteAccountCancelled,
        )
        AccountDialog.DeleteAccountFailed -> PersonalInfoDialogState(
            ResText(R.string.personal_info_delete_failed_title), ResText(R.string.personal_info_update_error), ok, null,
            AccountAction.OkClicked, AccountAction.DialogDismissed,
        )
        AccountDialog.NameNotEditable, AccountDialog.EmailNotEditable, AccountDialog.PhoneNumberNotEditable -> notEditable
    }
}
