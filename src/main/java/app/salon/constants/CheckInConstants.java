/*
 * Exposes one shared ConsentStatus, created once at class initialization, as Companion.
 */
package app.salon.constants;

import org.jetbrains.annotations.NotNull;

public abstract class CheckInConstants {

    @NotNull
    public static final ConsentStatus Companion = new ConsentStatus();
}
