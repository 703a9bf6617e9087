/*
 * Immutable snapshot of the Taldavia entry form: the name, email and phone input field data, the
 * rules and email consent flags, the loading and submit-enabled flags, and the form title.
 */
package app.checkin8

import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.util.validation.EmailInputFieldData
import com.obrolio.android.core.util.validation.NameInputFieldData
import com.obrolio.android.core.util.validation.PhoneNumberInputFieldData

/**
 * As a data class, this state is changed by copying it with new field values.
 */
data class TaldaviaEntryFormState(
    val emailInputFieldData: EmailInputFieldData,
    val firstNameInputFieldData: NameInputFieldData,
    val hasAgreedToRules: Boolean,
    val hasOptedInToEmails: Boolean,
    val isLoading: Boolean,
    val isSubmitEnabled: Boolean,
    val lastNameInputFieldData: NameInputFieldData,
    val phoneNumberInputFieldData: PhoneNumberInputFieldData,
    val title: Text,
)
