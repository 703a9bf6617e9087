/*
 * Decodes the Result object of UpdateResponse: integer instance and subject IDs, string app and
 * channel IDs, device details and two boolean flags.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so all ten keys are required, and the two IDs must be JSON integers
 * that fit in Int.
 */
@Serializable
internal data class UpdateResponseResult(
  @SerialName("ApplicationInstanceID")
  val applicationInstanceId: Int,

  @SerialName("DeviceSubjectID")
  val deviceSubjectId: Int,

  @SerialName("AppID")
  val appId: String,

  @SerialName("ChannelID")
  val channelId: String,

  @SerialName("PushNotificationEnabled")
  val pushNotificationsEnabled: Boolean,

  @SerialName("DeviceManufacturer")
  val deviceManufacturer: String,

  @SerialName("DeviceModel")
  val deviceModel: String,

  @SerialName("DeviceOSBuild")
  val deviceOsBuild: String,

  @SerialName("DeviceOSType")
  val deviceOsType: String,

  @SerialName("HasProfile")
  val hasProfile: Boolean,
)
