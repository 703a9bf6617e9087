/*
 * Request body describing the device's hardware, operating system and channel, serialized through
 * kotlinx.serialization.
 */
package com.obrolio.android.model.network.webservices.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName sets the PascalCase JSON key, and DeviceSubID is the only numeric field.
 */
@Serializable
data class UpdatedDeviceData(
    @SerialName("DeviceManufacturer") val deviceManufacturer: String,
    @SerialName("DeviceModel") val deviceModel: String,
    @SerialName("DeviceOSBuild") val deviceOsBuild: String,
    @SerialName("DeviceOSType") val deviceOsType: String,
    @SerialName("ChannelID") val channelId: String,
    @SerialName("DeviceSubID") val deviceSubId: Int,
)
