/*
 * Decodes a feedback result: the "IsValid" flag plus an "Errors" list of GiveFeedbackError
 * entries.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Errors accepts JSON null, so callers must handle null as well as empty.
 */
@Serializable
internal data class GiveFeedbackResponse(
    @SerialName("IsValid") val isValid: Boolean,
    @SerialName("Errors") val errors: List<GiveFeedbackError>?,
)
