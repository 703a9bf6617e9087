/*
 * Groups the contact fields and email opt-in flag for a Taldavia user into one serializable
 * record.
 */
package com.obrolio.android.model.taldavia

import com.obrolio.android.core.util.validation.EmailInputFieldData
import com.obrolio.android.core.util.validation.NameInputFieldData
import com.obrolio.android.core.util.validation.PhoneNumberInputFieldData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TaldaviaUserData(
    val email: EmailInputFieldData,
    @SerialName("first_name") val firstName: NameInputFieldData,
    @SerialName("last_name") val lastName: NameInputFieldData,
    @SerialName("phone_number") val phoneNumber: PhoneNumberInputFieldData,
    @SerialName("has_opted_in_to_emails") val hasOptedInToEmails: Boolean,
)
