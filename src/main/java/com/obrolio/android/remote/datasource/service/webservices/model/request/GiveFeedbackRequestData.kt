/*
 * Carries a feedback comment with optional name, phone, email and profile id, serialized under the
 * capitalized JSON keys given by SerialName.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GiveFeedbackRequestData(
    @SerialName("Comments") val comments: String,
    @SerialName("FirstName") val firstName: String?,
    @SerialName("LastName") val lastName: String?,
    @SerialName("PhoneNumber") val phoneNumber: String?,
    @SerialName("EmailAddress") val email: String?,
    @SerialName("OS") val os: String,
    @SerialName("ProfileID") val profileId: Int?,
) {
    /**
     * Fills os with "Android", so callers omit the platform; the primary constructor still accepts
     * any os value.
     */
    constructor(
        comments: String,
        firstName: String?,
        lastName: String?,
        phoneNumber: String?,
        email: String?,
        profileId: Int?,
    ) : this(comments, firstName, lastName, phoneNumber, email, "Android", profileId)
}
