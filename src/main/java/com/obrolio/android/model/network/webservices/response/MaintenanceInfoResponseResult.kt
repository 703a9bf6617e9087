/*
 * Decodes the result payload: recommended and required version strings, each paired with a reason
 * string, plus maintenance messages.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only MaintenanceMessages may be null; the four version and reason strings must be non-null.
 */
@Serializable
internal data class MaintenanceInfoResponseResult(
    @SerialName("RecommendedVersion")
    val recommendedVersion: String,
    @SerialName("RequiredVersion")
    val requiredVersion: String,
    @SerialName("RecommendedReason")
    val recommendedReason: String,
    @SerialName("RequiredReason")
    val requiredReason: String,
    @SerialName("MaintenanceMessages")
    val maintenanceMessages: List<MaintenanceInfoResponseMessage>?,
)
