/*
 * Wraps feedback data under a single Data key, like the account request.
 */
package com.obrolio.android.model.network.webservices.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GiveFeedbackRequest(@SerialName("Data") val data: GiveFeedbackRequestData)
