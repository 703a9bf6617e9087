/*
 * Abstract holder exposing a single static CheckInEventsCompanion, created when the class
 * initializes.
 */
package app.checkin7;

import org.jetbrains.annotations.NotNull;

public abstract class CheckInEventsHolder {

    @NotNull
    public final static CheckInEventsCompanion Companion = new CheckInEventsCompanion();
}
