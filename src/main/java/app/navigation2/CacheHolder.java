/*
 * Creates one ParcelableCreatorFactory when the class loads and exposes it as Companion.
 */
package app.navigation2;

import org.jetbrains.annotations.NotNull;

public abstract class CacheHolder {
    @NotNull
    public static final ParcelableCreatorFactory Companion;

    static {
        Companion = new ParcelableCreatorFactory();
    }
}
