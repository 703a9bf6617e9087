/*
 * Decodes one entry of the Errors list in UpdateResponse as a Key/Value string pair.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateResponseError(
  @SerialName("Key")
  val key: String,

  @SerialName("Value")
  val value: String,
)
