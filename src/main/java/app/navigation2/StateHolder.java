/*
 * Creates one SearchTermBlock at class load and exposes it as Companion.
 */
package app.navigation2;

import org.jetbrains.annotations.NotNull;

public abstract class StateHolder {
    @NotNull
    public static final SearchTermBlock Companion;

    static {
        Companion = new SearchTermBlock();
    }
}
