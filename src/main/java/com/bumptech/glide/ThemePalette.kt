package com.bumptech.glide

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The app's colours as the screens read them, taken from the Material colour scheme in force.
 * Every colour is the packed Compose colour value, but for the few that only Compose code reads (Color). Screens read it under readable names and
 * under the short names the merged helpers kept; both kinds come from the same scheme roles.
 */
class ThemePalette(scheme: ColorScheme) {
    private fun c(color: Color): Long = color.value.toLong()

    // surfaces and backgrounds
    @JvmField val surface: Long = c(scheme.surface)
    @JvmField val surfaceColor: Long = surface
    val background: Color = scheme.background
    val screenBackground: Color = background
    @JvmField val container: Long = c(scheme.surfaceVariant)
    @JvmField val containerColor: Long = c(scheme.primary)

    // content on surfaces
    @JvmField val onSurface: Long = c(scheme.onSurface)
    @JvmField val onSurfaceColor: Long = onSurface
    @JvmField val onSurfaceVariant: Long = c(scheme.onSurfaceVariant)
    @JvmField val textPrimary: Long = onSurface
    @JvmField val primaryText: Long = onSurface
    @JvmField val textSecondary: Long = onSurfaceVariant
    @JvmField val secondaryText: Long = onSurfaceVariant
    @JvmField val textColor: Long = onSurface
    @JvmField val titleColor: Long = onSurface
    @JvmField val contentColor: Long = onSurface
    @JvmField val contentDefault: Long = onSurface
    @JvmField val contentMuted: Long = onSurfaceVariant
    @JvmField val cardContent: Long = onSurface
    @JvmField val appForegroundColor: Long = onSurface
    @JvmField val mutedColor: Long = onSurfaceVariant
    @JvmField val iconColor: Long = onSurfaceVariant
    @JvmField val iconTint: Long = onSurfaceVariant
    @JvmField val disabledColor: Long = c(scheme.onSurface.copy(alpha = 0.38f))
    @JvmField val outline: Long = c(scheme.outline)
    @JvmField val ripple: Long = onSurface
    val rippleColor: Color = scheme.onSurface

    // accents
    @JvmField val primaryColor: Long = c(scheme.primary)
    val accent: Color = scheme.primary
    @JvmField val accentColor: Long = primaryColor
    val buttonIndicator: Color = scheme.primary
    @JvmField val progressColor: Long = primaryColor
    @JvmField val loading: Long = primaryColor
    @JvmField val loadingColor: Long = primaryColor
    @JvmField val onPrimary: Long = c(scheme.onPrimary)
    @JvmField val textOnAccent: Long = onPrimary
    @JvmField val primaryButtonContent: Long = onPrimary
    @JvmField val secondaryColor: Long = c(scheme.secondary)
    @JvmField val secondaryButtonContent: Long = primaryColor
    @JvmField val error: Long = c(scheme.error)
    @JvmField val errorColor: Long = error
    val errorContent: Color = scheme.onError

    // the custom toggle's colours, read by real composables
    val toggleCheckedTrack: Color = scheme.primary
    val toggleCheckedThumb: Color = scheme.onPrimary
    val toggleCheckedIcon: Color = scheme.primary
    val toggleUncheckedTrack: Color = scheme.surfaceVariant
    val toggleUncheckedThumb: Color = scheme.outline
    val toggleUncheckedIcon: Color = scheme.surfaceVariant

    // salon status
    @JvmField val open: Long = c(scheme.primary)
    @JvmField val openingSoon: Long = c(scheme.tertiary)
    @JvmField val closingSoon: Long = c(scheme.tertiary)
    @JvmField val comingSoon: Long = c(scheme.secondary)
    @JvmField val closed: Long = c(scheme.error)

    // the short names the merged helpers kept, each on the role its readers use it for
    @JvmField val a: Long = surface          // banner and screen backgrounds
    @JvmField val b: Long = onSurface        // text and icons
    @JvmField val c: Long = primaryColor
    @JvmField val d: Long = surface          // banner surfaces
    @JvmField val e: Long = onSurfaceVariant
    @JvmField val f: Long = onSurface        // ripples
    @JvmField val g: Long = outline
    @JvmField val h: Long = onSurfaceVariant // secondary and disabled text
    @JvmField val i: Long = onSurfaceVariant // placeholders
    @JvmField val j: Long = primaryColor
    @JvmField val m: Long = onPrimary
    @JvmField val p: Long = primaryColor     // cursors, borders, accents
    @JvmField val q: Long = onSurfaceVariant
    @JvmField val r: Long = error
    @JvmField val t: Long = onSurface
    @JvmField val u: Long = onSurfaceVariant
    @JvmField val v: Long = secondaryColor
    @JvmField val w: Long = outline
    @JvmField val y: Long = onSurface
    @JvmField val z: Long = onSurfaceVariant
    @JvmField val A: Long = primaryColor
    @JvmField val B: Long = secondaryColor
    @JvmField val C: Long = primaryColor
    @JvmField val D: Long = outline          // borders
    @JvmField val E: Long = c(scheme.tertiary)
    @JvmField val F: Long = c(scheme.outlineVariant)
    @JvmField val P: Long = surface
    @JvmField val Q: Long = surface
    @JvmField val W: Long = onSurface
}
