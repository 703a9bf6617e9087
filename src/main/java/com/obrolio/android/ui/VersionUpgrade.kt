/*
 * The two levels of app upgrade prompt: recommended or required.
 */
package com.obrolio.android.ui

import androidx.annotation.Keep

@Keep
enum class VersionUpgrade {
  RECOMMENDED, REQUIRED
}
