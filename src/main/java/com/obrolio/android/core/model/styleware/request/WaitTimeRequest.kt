/*
 * Serializable body carrying only the store number for a wait-time query.
 */
package com.obrolio.android.core.model.styleware.request

import kotlinx.serialization.Serializable

@Serializable
data class WaitTimeRequest(
    val storeNumber: String,
)
