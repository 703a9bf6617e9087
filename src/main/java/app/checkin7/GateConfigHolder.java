/*
 * Exposes only a static Companion instance; the class declares no other members.
 */
package app.checkin7;

import org.jetbrains.annotations.NotNull;

public abstract class GateConfigHolder {
    @NotNull
    public static final GateConfigHolderCompanion Companion = new GateConfigHolderCompanion();
}
