/*
 * Abstract class exposing one static FormatHolderCompanion instance, created when the class loads.
 */
package app.signin;

import org.jetbrains.annotations.NotNull;

public abstract class FormatHolder {

    @NotNull
    public static final FormatHolderCompanion Companion = new FormatHolderCompanion();
}
