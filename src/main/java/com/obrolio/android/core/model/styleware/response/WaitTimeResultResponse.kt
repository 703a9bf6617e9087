/*
 * Wraps the decoded store wait-time entries, read from the stores key.
 */
package com.obrolio.android.core.model.styleware.response

import kotlinx.serialization.Serializable

@Serializable
data class WaitTimeResultResponse(
    val stores: List<WaitTimeResponse>,
)
