package com.obrolio.android.core.model.cheetah.request

import kotlinx.serialization.Serializable

/**
 * One name/value entry in a taldavia opt-in request's data list.
 */
@Serializable
data class TaldaviaOptInDataPair(
    val name: String,
    val value: String,
)
