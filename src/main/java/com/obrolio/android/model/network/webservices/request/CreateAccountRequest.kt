/*
 * Wraps account data under a single Data key for the request body.
 */
package com.obrolio.android.model.network.webservices.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateAccountRequest(@SerialName("Data") val data: CreateAccountData)
