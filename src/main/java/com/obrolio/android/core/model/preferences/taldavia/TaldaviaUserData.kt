/*
 * Groups a user's email, name and phone input-field values with an email opt-in flag into one
 * serializable value.
 */
package com.obrolio.android.core.model.preferences.taldavia

import com.obrolio.android.core.util.validation.EmailInputFieldData
import com.obrolio.android.core.util.validation.NameInputFieldData
import com.obrolio.android.core.util.validation.PhoneNumberInputFieldData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName gives four properties snake_case keys, so renaming them in Kotlin leaves the encoded
 * form unchanged; email keeps its own property name.
 */
@Serializable
public data class TaldaviaUserData(
    public val email: EmailInputFieldData,
    @SerialName("first_name") public val firstName: NameInputFieldData,
    @SerialName("last_name") public val lastName: NameInputFieldData,
    @SerialName("phone_number") public val phoneNumber: PhoneNumberInputFieldData,
    @SerialName("has_opted_in_to_emails") public val hasOptedInToEmails: Boolean,
)
