/*
 * Parcelable state for the complete-profile form: the two name fields and the phone field keep
 * their own input-field data, while email, opt-in and submitting are plain values, and a non-null
 * alert carries a CompleteProfileResult.
 */
package app.signin2

import android.os.Parcelable
import com.obrolio.android.core.util.validation.NameInputFieldData
import com.obrolio.android.core.util.validation.PhoneNumberInputFieldData
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompleteProfileState2(
    val alert: CompleteProfileResult?,
    val email: String,
    val emailOptInChecked: Boolean,
    val firstNameInputFieldData: NameInputFieldData,
    val isSubmitting: Boolean,
    val lastNameInputFieldData: NameInputFieldData,
    val phoneNumberInputFieldData: PhoneNumberInputFieldData,
) : Parcelable {
    /**
     * Prints all seven fields under the InternalState label.
     */
    override fun toString(): String =
        "InternalState(alert=$alert, email=$email, emailOptInChecked=$emailOptInChecked, " +
            "firstNameInputFieldData=$firstNameInputFieldData, isSubmitting=$isSubmitting, " +
            "lastNameInputFieldData=$lastNameInputFieldData, phoneNumberInputFieldData=$phoneNumberInputFieldData)"
}
