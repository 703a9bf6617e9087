/*
 * Holds one Key/Value pair from a feedback error list, decoded from JSON.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GiveFeedbackError(@SerialName("Key") val key: String, @SerialName("Value") val value: String)
