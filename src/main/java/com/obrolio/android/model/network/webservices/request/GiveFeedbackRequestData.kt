/*
 * Describes one feedback submission: comments, optional contact details and profile ID, and an OS
 * tag.
 */
package com.obrolio.android.model.network.webservices.request

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only comments is non-nullable, so a submission may pass null for every contact detail.
 */
@Serializable
data class GiveFeedbackRequestData(
    @SerialName("Comments") val comments: String,
    @SerialName("FirstName") val firstName: String?,
    @SerialName("LastName") val lastName: String?,
    @SerialName("PhoneNumber") val phoneNumber: String?,
    @SerialName("EmailAddress") val email: String?,
    // Always sent and always expected when decoding
    @Required @SerialName("OS") val os: String = "Android",
    @SerialName("ProfileID") val profileId: Int?
)
