/*
 * Serializable request body that carries only a store number, under the JSON key storeNumber.
 */
package com.obrolio.android.model.network.styleware.request

import kotlinx.serialization.Serializable

@Serializable
data class WaitTimeRequest(
    val storeNumber: String,
)
