package com.obrolio.android.core.ui.util

import android.content.res.Resources
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import kotlinx.serialization.Serializable

@Serializable
sealed interface Text : Parcelable {

  fun resolveCharSequence(res: Resources): CharSequence

  /**
   * The string form drops any styling spans the char sequence carried.
   */
  fun resolveString(res: Resources): String = resolveCharSequence(res).toString()

  @Composable
  fun resolveInCompose(): String {
    // Subscribes to configuration changes before reading the resources.
    LocalConfiguration.current
    // Read after the configuration so that a locale change yields fresh resources.
    val res = LocalContext.current.resources
    return resolveString(res)
  }
}
