/*
 * Wraps UpdatedDeviceData in a serializable body under the single key Data.
 */
package com.obrolio.android.model.network.webservices.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateRequest(
    @SerialName("Data")
    val data: UpdatedDeviceData,
)
