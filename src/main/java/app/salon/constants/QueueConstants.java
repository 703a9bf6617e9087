/*
 * Exposes one shared CheckInRestorationCreator, created once at class initialization, as
 * Companion.
 */
package app.salon.constants;

import org.jetbrains.annotations.NotNull;

public abstract class QueueConstants {

    @NotNull
    public static final CheckInRestorationCreator Companion = new CheckInRestorationCreator();
}
