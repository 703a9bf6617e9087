/*
 * Holds application-instance and device details decoded with kotlinx.serialization, mapping the
 * capitalized JSON names onto camel-case Kotlin properties.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default or is nullable, so decoding fails when any named key is missing or null;
 * lastUsageDate stays an unparsed string.
 */
@Serializable
data class UpdateResponseResult(
    @SerialName("ApplicationInstanceID") val applicationInstanceId: Int,
    @SerialName("DeviceSubjectID") val deviceSubjectId: Int,
    @SerialName("AppID") val appId: String,
    @SerialName("ChannelID") val channelId: String,
    @SerialName("PushNotificationEnabled") val pushNotificationsEnabled: Boolean,
    @SerialName("DeviceManufacturer") val deviceManufacturer: String,
    @SerialName("DeviceModel") val deviceModel: String,
    @SerialName("DeviceOSBuild") val deviceOsBuild: String,
    @SerialName("DeviceOSType") val deviceOsType: String,
    @SerialName("HasProfile") val hasProfile: Boolean,
    @SerialName("LastUsageDate") val lastUsageDate: String
)
