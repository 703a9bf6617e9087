/*
 * Abstract holder exposing one static CheckInDirectionsKt instance, created at class
 * initialization.
 */
package app.checkin7;

import org.jetbrains.annotations.NotNull;

public abstract class CheckInStateHolder {

    @NotNull
    public final static CheckInDirectionsKt Companion = new CheckInDirectionsKt();
}
