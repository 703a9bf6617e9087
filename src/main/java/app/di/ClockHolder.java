/*
 * Exposes one static, non-null ClockHolderCompanion instance, created when the class loads.
 */
package app.di;

import org.jetbrains.annotations.NotNull;

public abstract class ClockHolder {

    @NotNull
    public static final ClockHolderCompanion Companion = new ClockHolderCompanion();
}
