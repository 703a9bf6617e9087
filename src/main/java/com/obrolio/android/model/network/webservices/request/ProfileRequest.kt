/*
 * Wraps the profile payload under a "Data" key for kotlinx.serialization.
 */
package com.obrolio.android.model.network.webservices.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileRequest(@SerialName("Data") val data: ProfileRequestData)
