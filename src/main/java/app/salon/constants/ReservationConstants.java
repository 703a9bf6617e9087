/*
 * Exposes one shared CheckInContinuation2, created once at class initialization, as Companion.
 */
package app.salon.constants;

import org.jetbrains.annotations.NotNull;

public abstract class ReservationConstants {

    @NotNull
    public static final CheckInContinuation2 Companion = new CheckInContinuation2();
}
