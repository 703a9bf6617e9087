/*
 * Holds a decoded maintenance result: a recommended and a required version string, each with its
 * own reason, plus a list of maintenance messages that may be null.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps each PascalCase JSON key onto a camelCase property.
 */
@Serializable
data class MaintenanceInfoResponseResult(
    @SerialName("RecommendedVersion") val recommendedVersion: String,
    @SerialName("RequiredVersion") val requiredVersion: String,
    @SerialName("RecommendedReason") val recommendedReason: String,
    @SerialName("RequiredReason") val requiredReason: String,
    @SerialName("MaintenanceMessages") val maintenanceMessages: List<MaintenanceInfoResponseMessage>?
)
