package com.obrolio.android.core.ui.util

import android.content.res.Resources
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

// Not sealed: the implementations in app.text live in another package; as a plain interface it
// serializes polymorphically.
interface Text : Parcelable {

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

  /**
   * resolveCharSequence under the name the lowered callers use.
   */
  fun resolve(res: Resources): CharSequence = resolveCharSequence(res)

  /**
   * resolveInCompose in the lowered form its callers use: they pass the composer themselves.
   */
  @OptIn(InternalComposeApi::class)
  fun resolve(composer: Composer, changed: Int): String {
    composer.consume(LocalConfiguration)
    val res = composer.consume(LocalContext).resources
    return resolveString(res)
  }
}
