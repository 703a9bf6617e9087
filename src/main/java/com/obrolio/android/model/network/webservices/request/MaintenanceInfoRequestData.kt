/*
 * Payload that sends the device OS type as "DeviceOSType", defaulting to "Android".
 */
package com.obrolio.android.model.network.webservices.request

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MaintenanceInfoRequestData(@SerialName("DeviceOSType") @Required val deviceOsType: String = "Android")
