/*
 * Exposes only a static Companion instance; the class declares no other members.
 */
package app.checkin7;

import org.jetbrains.annotations.NotNull;

public abstract class CheckInViewModel2 {
    @NotNull
    public static final CheckInViewModel2Companion Companion = new CheckInViewModel2Companion();
}
