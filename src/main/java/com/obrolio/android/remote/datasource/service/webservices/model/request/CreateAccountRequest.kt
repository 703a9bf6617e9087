/*
 * Wraps the account creation fields under a top-level Data JSON key.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateAccountRequest(
    @SerialName("Data") val data: CreateAccountData
)
