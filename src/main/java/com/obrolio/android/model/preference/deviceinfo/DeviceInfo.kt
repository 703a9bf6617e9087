/*
 * Serializable record of the device's channel, hardware and OS details. SerialName keeps the
 * encoded keys distinct from the Kotlin names, such as channelID and deviceOSType.
 */
package com.obrolio.android.model.preference.deviceinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceInfo(
    @SerialName("channelID") val channelId: String,
    val deviceManufacturer: String,
    val deviceModel: String,
    @SerialName("deviceOSBuild") val deviceOsBuild: String,
    @SerialName("deviceOSType") val deviceOsType: String,
    @SerialName("deviceSubID") val deviceSubId: Int,
) {
    /**
     * Fills deviceOsType with "Android", so callers pass only the other five values.
     */
    constructor(
        channelId: String,
        deviceManufacturer: String,
        deviceModel: String,
        deviceOsBuild: String,
        deviceSubId: Int,
    ) : this(channelId, deviceManufacturer, deviceModel, deviceOsBuild, "Android", deviceSubId)
}
