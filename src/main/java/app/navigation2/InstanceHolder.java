/*
 * Creates one ConsentStatusCompanion at class load and exposes it as Companion.
 */
package app.navigation2;

import org.jetbrains.annotations.NotNull;

public abstract class InstanceHolder {
    @NotNull
    public static final ConsentStatusCompanion Companion;

    static {
        Companion = new ConsentStatusCompanion();
    }
}
