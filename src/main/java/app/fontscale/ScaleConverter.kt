package app.fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

/** Converts between sp and dp for one font scale (Compose's FontScaleConverter). */
typealias ScaleConverter = FontScaleConverter
