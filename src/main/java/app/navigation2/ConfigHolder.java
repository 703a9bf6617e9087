/*
 * Creates one AccountRecordB when the class loads and exposes it as Companion.
 */
package app.navigation2;

import org.jetbrains.annotations.NotNull;

public abstract class ConfigHolder {
    @NotNull
    public static final AccountRecordB Companion;

    static {
        Companion = new AccountRecordB();
    }
}
