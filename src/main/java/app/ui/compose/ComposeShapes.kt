@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

// The Composer and PaddingValues members this package's lowered code reads under these shapes.

internal fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

internal fun PaddingValues.getTop(): Float = calculateTopPadding().value

internal fun PaddingValues.getBottom(): Float = calculateBottomPadding().value
