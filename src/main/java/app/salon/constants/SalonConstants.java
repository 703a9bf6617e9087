/*
 * Exposes one shared ParcelableCreatorFactory, created once at class initialization, as Companion.
 */
package app.salon.constants;

import org.jetbrains.annotations.NotNull;

public abstract class SalonConstants {

    @NotNull
    public static final ParcelableCreatorFactory Companion = new ParcelableCreatorFactory();
}
