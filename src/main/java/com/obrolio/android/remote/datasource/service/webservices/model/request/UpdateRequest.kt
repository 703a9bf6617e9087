/*
 * Wraps the device details under one serialized key, Data, with UpdatedDeviceData supplying the
 * payload.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateRequest(
    @SerialName("Data") val data: UpdatedDeviceData
)
