/*
 * Exposes one static, non-null SettingsHolderCompanion instance, created when the class loads.
 */
package app.di;

import org.jetbrains.annotations.NotNull;

public abstract class SettingsHolder {

    @NotNull
    public static final SettingsHolderCompanion Companion = new SettingsHolderCompanion();
}
