/*
 * Wraps the profile payload under a "Data" key in the serialized request.
 */
package com.obrolio.android.core.model.webservices.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileRequest(
    @SerialName("Data")
    val data: ProfileRequestData
)
