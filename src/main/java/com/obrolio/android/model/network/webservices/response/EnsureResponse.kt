/*
 * Decodes a JSON body whose DeviceObject field carries an integer identifier, exposed as
 * deviceObjectId.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnsureResponse(@SerialName("DeviceObject") val deviceObjectId: Int)
