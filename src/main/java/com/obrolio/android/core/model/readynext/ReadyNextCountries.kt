/*
 * Pairs each of two country constants with a fixed key string.
 */
package com.obrolio.android.core.model.readynext

import androidx.annotation.Keep

@Keep
enum class ReadyNextCountries(val key: String) {
    US(key = "FeatureState_WaitAlert_US"),
    CA(key = "FeatureState_WaitAlert_CA"),
}
