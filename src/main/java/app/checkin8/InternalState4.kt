/*
 * Holds one immutable snapshot of an entry form: input data for email, first name, last name and
 * phone, the rules and email consent flags, a submitting flag and the EntryFormData being filled.
 * Because every property is a val in a data class, changes are made by copying.
 */
package app.checkin8

import com.obrolio.android.core.util.validation.EmailInputFieldData
import com.obrolio.android.core.util.validation.NameInputFieldData
import com.obrolio.android.core.util.validation.PhoneNumberInputFieldData
import app.solvalin.EntryFormData

/**
 * Taldavia entry form state: field data for each input, the two consent flags and the
 * submitting flag.
 */
internal data class InternalState4(
    val emailData: EmailInputFieldData,
    val firstNameData: NameInputFieldData,
    val hasAgreedToRules: Boolean,
    val hasOptedInToEmails: Boolean,
    val isSubmitting: Boolean,
    val lastNameData: NameInputFieldData,
    val phoneNumberData: PhoneNumberInputFieldData,
    val taldaviaEntryFormData: EntryFormData,
) {
    /**
     * The output is labelled InternalState instead of the class name InternalState4, and lists all
     * eight fields in declaration order.
     */
    override fun toString(): String =
        "InternalState(emailData=" + emailData + ", firstNameData=" + firstNameData +
            ", hasAgreedToRules=" + hasAgreedToRules + ", hasOptedInToEmails=" + hasOptedInToEmails +
            ", isSubmitting=" + isSubmitting + ", lastNameData=" + lastNameData +
            ", phoneNumberData=" + phoneNumberData + ", taldaviaEntryFormData=" + taldaviaEntryFormData + ")"
}
