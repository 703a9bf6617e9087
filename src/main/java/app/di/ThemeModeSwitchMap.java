/*
 * Lookup table from ThemeMode ordinal to case number, AUTOMATIC 1, DARK 2, LIGHT 3; a constant
 * missing at run time leaves its slot 0.
 */
package app.di;

import app.theme.ThemeMode;

public abstract class ThemeModeSwitchMap {
    public static final int[] $SwitchMap$theme$ThemeMode;

    static {
        int[] iArr = new int[ThemeMode.values().length];
        try {
            iArr[ThemeMode.AUTOMATIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ThemeMode.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ThemeMode.LIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$theme$ThemeMode = iArr;
    }
}
