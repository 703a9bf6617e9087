/*
 * Pairs a status with a type in one value that kotlinx.serialization can encode and decode.
 */
package com.obrolio.android.core.model.preferences.taldavia

import kotlinx.serialization.Serializable
import taldavia.TaldaviaStatus
import taldavia.TaldaviaType

@Serializable
public data class TaldaviaConfig(
    public val status: TaldaviaStatus,
    public val type: TaldaviaType,
)
