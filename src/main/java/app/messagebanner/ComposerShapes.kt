@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.messagebanner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

// The Composer members this package's lowered code reads under these shapes.

internal fun Composer.skipping(): Boolean = skipping

internal val Composer.currentOffset: Int get() = compoundKeyHash

internal fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
