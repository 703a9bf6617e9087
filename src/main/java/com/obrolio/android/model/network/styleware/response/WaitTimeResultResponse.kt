/*
 * Wraps the stores array of a wait-time reply as WaitTimeResponse entries.
 */
package com.obrolio.android.model.network.styleware.response

import kotlinx.serialization.Serializable

@Serializable
data class WaitTimeResultResponse(
    val stores: List<WaitTimeResponse>,
)
