/*
 * Abstract class whose only member is a static companion instance, created when the class loads.
 */
package app.signin;

import org.jetbrains.annotations.NotNull;

public abstract class ConfigHolder {

    @NotNull
    public static final ConfigHolderCompanion Companion = new ConfigHolderCompanion();
}
