/*
 * Wraps the account data so it serializes as a JSON object nested under one "Data" key.
 */
package com.obrolio.android.model.network.webservices.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class LegacyCreateAccountRequest(
    @SerialName("Data")
    public val data: LegacyCreateAccountData
)
