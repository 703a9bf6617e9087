/*
 * Decodes a JSON body whose "DeviceObject" field becomes the integer deviceObjectId.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class EnsureResponse(@SerialName("DeviceObject") val deviceObjectId: Int)
