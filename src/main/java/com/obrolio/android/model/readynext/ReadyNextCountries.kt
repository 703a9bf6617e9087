/*
 * Pairs each country constant with a feature-state key string, and @Keep stops code shrinkers from
 * renaming or removing it.
 */
package com.obrolio.android.model.readynext

import androidx.annotation.Keep

@Keep
enum class ReadyNextCountries(val key: String) {
    US("FeatureState_WaitAlert_US"),
    CA("FeatureState_WaitAlert_CA")
}
