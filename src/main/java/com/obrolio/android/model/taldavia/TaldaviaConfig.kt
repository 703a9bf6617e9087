/*
 * Pairs a Taldavia status with a type in one serializable config.
 */
package com.obrolio.android.model.taldavia

import kotlinx.serialization.Serializable

@Serializable
data class TaldaviaConfig(
    val status: TaldaviaStatus,
    val type: TaldaviaType,
)
