/*
 * Wraps a maintenance reply with an optional result, a validity flag and an optional list of
 * errors.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only IsValid is non-nullable; Result and Errors accept JSON null.
 */
@Serializable
data class MaintenanceInfoResponse(
    @SerialName("Result")
    val result: MaintenanceInfoResponseResult?,
    @SerialName("IsValid")
    val isValid:Boolean,
    @SerialName("Errors")
    val errors:List<MaintenanceInfoError>?
)
