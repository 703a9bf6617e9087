/*
 * Holds one immutable snapshot of the complete-profile form: the three input fields, the email
 * opt-in and the two submit flags.
 */
package account.profile

import com.obrolio.android.core.util.validation.NameInputFieldData
import com.obrolio.android.core.util.validation.PhoneNumberInputFieldData

data class CompleteProfileContentState(
    val emailOptInChecked: Boolean,
    val firstNameInputFieldData: NameInputFieldData,
    val isSubmitting: Boolean,
    val lastNameInputFieldData: NameInputFieldData,
    val phoneNumberInputFieldData: PhoneNumberInputFieldData,
    val submitButtonEnabled: Boolean,
) {
    companion object {
        /**
         * Starting state: each field takes its type's DEFAULT, the opt-in is unchecked, and submit
         * is neither running nor enabled.
         */
        @JvmField
        val DEFAULT = CompleteProfileContentState(
            emailOptInChecked = false,
            firstNameInputFieldData = NameInputFieldData.DEFAULT,
            isSubmitting = false,
            lastNameInputFieldData = NameInputFieldData.DEFAULT,
            phoneNumberInputFieldData = PhoneNumberInputFieldData.DEFAULT,
            submitButtonEnabled = false,
        )
    }
}
