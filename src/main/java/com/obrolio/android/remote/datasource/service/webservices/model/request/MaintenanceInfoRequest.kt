/*
 * Nests the maintenance-info request data inside a JSON object under the key Data.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MaintenanceInfoRequest(
    @SerialName("Data") val data: MaintenanceInfoRequestData
)
