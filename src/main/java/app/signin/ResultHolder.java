/*
 * Abstract class exposing one static ResultHolderCompanion instance, created when the class loads.
 */
package app.signin;

import org.jetbrains.annotations.NotNull;

public abstract class ResultHolder {

    @NotNull
    public static final ResultHolderCompanion Companion = new ResultHolderCompanion();
}
