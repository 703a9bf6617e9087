/*
 * Maps one JSON error entry, keyed by capitalized "Key" and "Value" names, onto two non-null
 * string properties.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssociateError(
    @SerialName("Key") val key: String,
    @SerialName("Value") val value: String,
)
