/*
 * Serializes one token under the JSON key secondaryToken instead of its property name.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LinkAccountRequest(@SerialName("secondaryToken") val token: String)
