/*
 * Wraps the feedback fields under a top-level Data JSON key.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GiveFeedbackRequest(
    @SerialName("Data") val data: GiveFeedbackRequestData
)
