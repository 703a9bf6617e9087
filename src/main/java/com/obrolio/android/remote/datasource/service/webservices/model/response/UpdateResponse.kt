/*
 * Wraps an update reply: a result record, a validity flag and an optional list of key/value
 * errors.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Errors accepts a JSON null, while Result must decode as a complete UpdateResponseResult.
 */
@Serializable
internal data class UpdateResponse(
  @SerialName("Result")
  val result: UpdateResponseResult,

  @SerialName("IsValid")
  val isValid: Boolean,

  @SerialName("Errors")
  val errors: List<UpdateResponseError>?,
)
