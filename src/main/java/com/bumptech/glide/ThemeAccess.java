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

    /** Runs the navigation effect (adding a destination listener, removed on dispose) while navController stays. */
    public static void observeNavigation(androidx.navigation.NavController navController, Object unused,
            kotlin.jvm.functions.Function1 effect, Composer composer, int changed) {
        androidx.compose.runtime.EffectsKt.DisposableEffect(navController, effect, composer, 8);
    }

    /** A text button showing label. */
    public static void textButton(com.obrolio.android.core.ui.util.Text label, kotlin.jvm.functions.Function0 onClick,
            androidx.compose.ui.Modifier modifier, Object colors, long contentColor, float unused, boolean loading,
            boolean disabled, Object icon, Composer composer, int changed, int defaults) {
        ThemeComposables.textButton(label, onClick, modifier, !disabled, composer);
    }
}
