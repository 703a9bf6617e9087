/*
 * Exposes only a static Companion instance; the class declares no other members.
 */
package app.checkin7;

import org.jetbrains.annotations.NotNull;

public abstract class ConfigHolder {
    @NotNull
    public static final ConfigHolderCompanion Companion = new ConfigHolderCompanion();
}
