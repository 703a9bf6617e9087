/*
 * Interface exposing only Companion, set to PreferencesDefaults.INSTANCE.
 */
package app.preferences;

import org.jetbrains.annotations.NotNull;

public interface Preferences {
    @NotNull
    PreferencesDefaults Companion = PreferencesDefaults.INSTANCE;
}
