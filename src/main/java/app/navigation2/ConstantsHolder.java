/*
 * Creates one ConstantsCompanion when the class loads and exposes it as Companion.
 */
package app.navigation2;

import org.jetbrains.annotations.NotNull;

public abstract class ConstantsHolder {
    @NotNull
    public static final ConstantsCompanion Companion;

    static {
        Companion = new ConstantsCompanion();
    }
}
