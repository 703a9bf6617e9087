package com.bumptech.glide;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;

/**
 * Reads the Material colour scheme in force at a point of composition and the app's palette
 * built from it. Outside composition the light scheme is used.
 */
public final class ThemeAccess {
    private ThemeAccess() {}

    public static ColorScheme scheme(Composer composer) {
        return composer.consume(ColorSchemeKt.getLocalColorScheme());
    }

    public static ThemePalette colors(Composer composer) {
        return new ThemePalette(scheme(composer));
    }
}
