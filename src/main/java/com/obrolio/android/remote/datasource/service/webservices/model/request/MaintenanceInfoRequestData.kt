/*
 * Holds the device OS type, which defaults to "Android"; because of @Required, decoding fails when
 * DeviceOSType is absent, despite that default.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.request

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MaintenanceInfoRequestData(@Required @SerialName("DeviceOSType") val deviceOsType: String = "Android")
