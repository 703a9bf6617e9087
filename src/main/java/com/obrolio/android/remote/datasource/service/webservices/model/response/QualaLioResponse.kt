/*
 * Decodes one animation entry, mapping the JSON "id" string to animationId.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class QualaLioResponse(@SerialName("id") val animationId: String)
