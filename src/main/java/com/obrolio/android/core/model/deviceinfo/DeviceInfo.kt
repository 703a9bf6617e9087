/*
 * Describes the sending device as a serializable record, with SerialName annotations giving the
 * JSON keys their capitalised ID and OS spellings.
 */
package com.obrolio.android.core.model.deviceinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without SerialName keep their Kotlin names as JSON keys. The secondary constructor
 * takes deviceSubId first and reorders the arguments for the primary one, so positional callers
 * must follow whichever order they call.
 */
@Serializable
data class DeviceInfo(
    @SerialName("channelID") val channelId: String,
    val deviceManufacturer: String,
    val deviceModel: String,
    @SerialName("deviceOSBuild") val deviceOsBuild: String,
    @SerialName("deviceOSType") val deviceOsType: String,
    @SerialName("deviceSubID") val deviceSubId: Int
) {
    // Convenience constructor that always reports the OS type as "Android"
    constructor(
        deviceSubId: Int,
        channelId: String,
        deviceManufacturer: String,
        deviceModel: String,
        deviceOsBuild: String
    ) : this(channelId, deviceManufacturer, deviceModel, deviceOsBuild, "Android", deviceSubId)
}
