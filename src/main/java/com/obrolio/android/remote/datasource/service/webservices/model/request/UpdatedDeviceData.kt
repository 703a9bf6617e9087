/*
 * Describes a device as the payload that UpdateRequest places under Data, with each field renamed
 * to a capitalized serialized key; no field is nullable, so every value must be supplied, and only
 * the sub ID is numeric.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdatedDeviceData(
    @SerialName("DeviceManufacturer") val deviceManufacturer: String,
    @SerialName("DeviceModel") val deviceModel: String,
    @SerialName("DeviceOSBuild") val deviceOsBuild: String,
    @SerialName("DeviceOSType") val deviceOsType: String,
    @SerialName("ChannelID") val channelId: String,
    @SerialName("DeviceSubID") val deviceSubId: Int
)
