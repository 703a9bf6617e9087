/*
 * Decodes an opt-in JSON reply whose only field is a success flag.
 */
package com.obrolio.android.model.network.cheetah.response

import kotlinx.serialization.Serializable

@Serializable
public data class TaldaviaOptInResponse constructor(
    val success: Boolean,
)
