/*
 * Exposes one static, non-null AppSettingsCompanion instance, created when the class loads.
 */
package app.di;

import org.jetbrains.annotations.NotNull;

public abstract class AppSettings {

    @NotNull
    public static final AppSettingsCompanion Companion = new AppSettingsCompanion();
}
