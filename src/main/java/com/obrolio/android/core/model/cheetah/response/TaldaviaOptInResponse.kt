/*
 * Carries one required success flag decoded from a JSON reply.
 */
package com.obrolio.android.core.model.cheetah.response

import kotlinx.serialization.Serializable

@Serializable
data class TaldaviaOptInResponse(
    val success: Boolean
)
