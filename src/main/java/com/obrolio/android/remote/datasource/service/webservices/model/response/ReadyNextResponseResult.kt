/*
 * Holds one record decoded by kotlinx.serialization, mapping four PascalCase JSON keys onto Kotlin
 * string properties.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key must be present as a string or decoding throws.
 */
@Serializable
internal data class ReadyNextResponseResult(
  @SerialName("CheckInID")
  val checkInId: String,
  @SerialName("PhoneNumber")
  val phoneNumber: String,
  @SerialName("Country")
  val country: String,
  @SerialName("SalonNumber")
  val salonNumber: String,
)
