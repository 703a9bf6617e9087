/*
 * Decodes the maintenance reply envelope: a required IsValid flag, plus Result and Errors values
 * that the JSON may give as null.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MaintenanceInfoResponse(
    @SerialName("Result")
    val result: MaintenanceInfoResponseResult?,
    @SerialName("IsValid")
    val isValid: Boolean,
    @SerialName("Errors")
    val errors: List<MaintenanceInfoError>?,
)
